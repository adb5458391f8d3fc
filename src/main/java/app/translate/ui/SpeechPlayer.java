/*
 * Speaks the voice translator's results. speak() stores the text, language and rate, then fetches
 * online speech on a worker thread. TranslateTtsHelper replies through the main-thread handler
 * with one of three things: a MediaPlayer to start, a "tts" flag that asks for the device engine,
 * or neither, which shows a failure message. play() reads the same stored fields, so it speaks
 * whatever speak() last recorded. The activity must be a Voice_TranslatorActivity, because every
 * callback casts to it, and release() frees both players when the screen goes away.
 */
package app.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import com.ab.translate.translator.video.all.language.translate.voice.Voice_TranslatorActivity;
import com.ab.translate.translator.video.all.language.translate.voice.util.TranslateTtsHelper;
import com.abstlabs.cameraphototranslator.R;

import java.util.Locale;

/**
 * Speaks the voice translator's texts: online speech from TranslateTtsHelper through a
 * MediaPlayer, else the device's TextToSpeech once the activity has checked its voice data
 * (request 100, which ends in play()).
 */
public class SpeechPlayer {
    /**
     * Public, and read by play() and by the failure message, so it always holds the language of
     * the most recent speak() call.
     */
    public String language;
    private final Activity activity;
    private String text;
    private float speed = 1.0f;
    private MediaPlayer player;
    private TextToSpeech engine;

    /**
     * Bound to the main looper, so replies from the worker thread touch the players and views on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A what of 0 carrying a MediaPlayer means the online audio is ready. The previous
            // player is released first, so only one plays at a time.
            if (msg.what == 0 && msg.obj instanceof MediaPlayer) {
                if (player != null) {
                    player.release();
                }
                player = (MediaPlayer) msg.obj;
                // When playback finishes, the activity hides its top panel.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ((Voice_TranslatorActivity) activity).hideTopPanel();
                    }
                });
                player.start();
            } else if (msg.getData().getBoolean("tts")) {
                activity.startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 100);
            } else {
                Voice_TranslatorActivity translator = (Voice_TranslatorActivity) activity;
                translator.showMessage(activity.getString(R.string.tts_fail)
                        .replace("%", Voice_TranslatorActivity.getLangName(activity, language)), false);
                translator.scheduleHideTopPanel();
            }
        }
    };

    public SpeechPlayer(Activity activity) {
        this.activity = activity;
    }

    /** Remembers the text and fetches its speech off the main thread. */
    public void speak(final String text, final String lang, final float speed) {
        this.text = text;
        this.language = lang;
        this.speed = speed;
        // A new thread runs for each call. If calls overlap, whichever MediaPlayer reply arrives
        // last replaces the one playing.
        new Thread() {
            @Override
            public void run() {
                TranslateTtsHelper.speak(activity, text, lang, speed, handler);
            }
        }.start();
    }

    /** Speaks the remembered text with the device's TextToSpeech. */
    public void play() {
        // A fresh engine is made per call, and the old one is shut down first so engines do not
        // pile up.
        if (engine != null) {
            engine.shutdown();
        }
        engine = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The engine != null check covers release() running before initialisation
                // finished. In that case nothing is spoken, but the panel is still scheduled to
                // hide.
                if (status == TextToSpeech.SUCCESS && engine != null) {
                    // The language is read as a BCP 47 tag, e.g. "es" gives a Spanish locale.
                    engine.setLanguage(Locale.forLanguageTag(language));
                    engine.setSpeechRate(speed);
                    engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speech");
                }
                ((Voice_TranslatorActivity) activity).scheduleHideTopPanel();
            }
        });
    }

    /**
     * Both fields are set to null afterwards, so a second call does nothing.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (engine != null) {
            engine.stop();
            engine.shutdown();
            engine = null;
        }
    }
}
