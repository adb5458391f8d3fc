/*
 * Exercises Voice_TranslatorActivity, its TranslateLang picker and TranslateTtsHelper under
 * Robolectric. Setup grants the microphone permission, fixes the locale and makes every media
 * player report a 300 ms clip. It also records each player's shadow, so tests can wait for
 * playback to start. History lives in the default preferences as WORD_LIST, a '|'-joined list of
 * Base64 entries. Each entry decodes to URL-encoded "text|translation|source|target". The
 * activity's wordList holds an empty first slot followed by those entries.
 */
package com.ab.translate.translator.video.all.language.translate.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.translate.translator.video.all.language.translate.voice.util.TranslateTtsHelper;
import com.abstlabs.cameraphototranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceTranslatorTest.DevicePlayer.class)
public class VoiceTranslatorTest {
    /** A device's MediaPlayer has playback parameters (the app sets the speed through them). */
    @Implements(MediaPlayer.class)
    public static class DevicePlayer extends ShadowMediaPlayer {
        /**
         * Starts as a fresh PlaybackParams, so a get before any set still returns an object; each
         * set replaces it, and the next get returns exactly what was set.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /**
     * Shadows of every MediaPlayer the app creates, in creation order; tests clear it before an
     * action so they watch only the players that action creates.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void device() {
        Host.deviceHttpAgent();
        // A fixed US locale makes the default pair en-US to es-ES.
        Locale.setDefault(Locale.US);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every data source reports a 300 ms duration and no preparation delay, so prepare and
        // start succeed without real audio.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Voice_TranslatorActivity open() {
        Voice_TranslatorActivity activity = Robolectric.buildActivity(Voice_TranslatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Reverses one entry: Base64 to UTF-8 text, then URL-decoding, giving
     * "text|translation|source|target".
     */
    private static String decode(String entry) throws Exception {
        return java.net.URLDecoder.decode(new String(Base64.decode(entry, 0), "UTF-8"), "UTF-8");
    }

    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.message2)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; it finds a
     * translation among the pager's pages without knowing which page holds it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The mic button must start a recognizer with request code 300. That same request is then
     * answered with RESULT_OK and one recognized phrase.
     */
    private static void hear(Voice_TranslatorActivity activity, String words) {
        activity.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult recognizer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(300, recognizer.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
        shadowOf(activity).receiveResult(recognizer.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words))));
    }

    /**
     * The keyboard button must show keyboard_view, and IME_ACTION_DONE on the custom field submits
     * the text.
     */
    private static void type(Voice_TranslatorActivity activity, String words) {
        activity.findViewById(R.id.keyboard).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyboard_view).getVisibility());
        CustomEditText input = activity.findViewById(R.id.input);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void speakToTranslateShowsAndSpeaksTheTranslation() throws Exception {
        Voice_TranslatorActivity activity = open();
        assertEquals("English (United States)", ((TextView) activity.findViewById(R.id.lang_name_input)).getText().toString());
        assertEquals("en-US", Voice_TranslatorActivity.getSourceLang(activity));
        assertEquals("es-ES", Voice_TranslatorActivity.getTargetLang(activity));
        hear(activity, "good morning");
        // Completion shows as WORD_LIST becoming non-empty; the newest entry is the last slot of
        // wordList.
        Host.waitFor(() -> prefs().getString("WORD_LIST", "").length() > 0);
        assertEquals("good morning|buenos días|en-US|es-ES", decode(activity.wordList.get(activity.wordList.size() - 1)));
        // Speaking the translation creates a media player; the wait holds until the first player
        // reaches STARTED.
        Host.waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(shows(activity.findViewById(R.id.pager), "buenos días"));

        View page = activity.findViewById(R.id.pager);
        // Clearing the players makes the next wait match only the player the slow button starts.
        // Pages are tagged with their wordList index, so the last index finds the page just added.
        players.clear();
        View slow = ((View) page.findViewWithTag(activity.wordList.size() - 1)).findViewById(R.id.result_area).findViewById(R.id.slow);
        slow.performClick();
        // The % in the loading string is replaced by the target language's display name.
        assertEquals(activity.getString(R.string.loading).replace("%", "Spanish (Spain)"), message(activity));
        Host.waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void typeToTranslateKeepsTheEntryAcrossRestarts() throws Exception {
        Voice_TranslatorActivity activity = open();
        type(activity, "hello world");
        assertEquals(View.GONE, activity.findViewById(R.id.keyboard_view).getVisibility());
        Host.waitFor(() -> prefs().getString("WORD_LIST", "").length() > 0);
        assertEquals("hello world|hola Mundo|en-US|es-ES", decode(prefs().getString("WORD_LIST", "")));
        // A second activity reloads WORD_LIST, giving the empty first slot plus the saved entry.
        Voice_TranslatorActivity again = open();
        assertEquals(2, again.wordList.size());
        assertEquals("hello world|hola Mundo|en-US|es-ES", decode(again.wordList.get(1)));
    }

    @Test
    public void speechFallsBackToTheDeviceVoiceWhenNoneIsServed() {
        Voice_TranslatorActivity activity = open();
        // Code sm has no served voice, so the activity asks for CHECK_TTS_DATA with request code
        // 100. A result of 0 shows tts_fail naming Samoan. A result of 1 creates a TextToSpeech,
        // which speaks the text once its init succeeds.
        activity.tts.speak("malo", "sm", 1.0f);
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, check.requestCode);
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.intent.getAction());
        shadowOf(activity).receiveResult(check.intent, 0, null);
        assertEquals(activity.getString(R.string.tts_fail).replace("%", "Samoan"), message(activity));
        shadowOf(activity).receiveResult(check.intent, 1, null);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("malo", engine.getLastSpokenText());
    }

    @Test
    public void checkedErrors() {
        Voice_TranslatorActivity activity = open();
        // fj-FJ is not speech-supported, so the mic shows unable_load instead of starting the
        // recognizer.
        Voice_TranslatorActivity.saveSourceLang(activity, "fj-FJ");
        activity.findViewById(R.id.fab).performClick();
        assertEquals(activity.getString(R.string.unable_load).replace("%", "Fijian"), message(activity));

        Voice_TranslatorActivity.saveSourceLang(activity, "en-US");
        int pages = activity.wordList.size();
        // Whitespace-only input is dropped: the activity returns to idle, hides the keyboard and
        // adds no page.
        type(activity, "   ");
        Host.waitFor(() -> activity.idle);
        assertEquals(View.GONE, activity.findViewById(R.id.keyboard_view).getVisibility());
        assertEquals(pages, activity.wordList.size());

        // A de-DE target makes the translation fail. error_msg is shown, and once translating
        // clears, the page shows no_translate_result.
        Voice_TranslatorActivity.saveTargetLang(activity, "de-DE");
        type(activity, "hello");
        Host.waitFor(() -> message(activity).equals(activity.getString(R.string.error_msg)));
        Host.waitFor(() -> !activity.translating);
        assertTrue(shows(activity.findViewById(R.id.pager), activity.getString(R.string.no_translate_result)));
    }

    @Test
    public void modeAndSwap() {
        Voice_TranslatorActivity activity = open();
        // Mode toggles displayMode between 0 and -1, both in the static field and as DISPLAY_MODE.
        // In mode -1, a page's text_area is rotated 180 degrees once the looper has built it.
        activity.findViewById(R.id.mode).performClick();
        assertEquals(-1, Voice_TranslatorActivity.displayMode);
        assertEquals(-1, prefs().getInt("DISPLAY_MODE", 0));
        ShadowLooper.idleMainLooper();
        View page = activity.findViewById(R.id.pager).findViewWithTag(0);
        assertEquals(180f, page.findViewById(R.id.text_area).getRotation(), 0f);
        activity.findViewById(R.id.mode).performClick();
        assertEquals(0, Voice_TranslatorActivity.displayMode);

        activity.findViewById(R.id.swap).performClick();
        assertEquals("es-ES", Voice_TranslatorActivity.getSourceLang(activity));
        assertEquals("en-US", Voice_TranslatorActivity.getTargetLang(activity));
    }

    private static String entry(String text, String word) {
        // Builds an entry with the activity's own encoder and a fixed en-US to es-ES pair.
        return Voice_TranslatorActivity.encodeWord(text, word, "en-US", "es-ES");
    }

    @Test
    public void wordListLoadingDropsUntranslatedAndBrokenEntriesAndKeepsTheLast50() throws Exception {
        // The saved list starts with an untranslated entry and a broken piece, then 53 good
        // entries, w0 to w52. Loading drops the first two and keeps the last 50, w3 to w52, after
        // the empty slot: 1 + 50 = 51.
        StringBuilder list = new StringBuilder(entry("pending", "") + "|@@@");
        for (int i = 0; i < 53; i++) {
            list.append('|').append(entry("w" + i, "t" + i));
        }
        prefs().edit().putString("WORD_LIST", list.toString()).commit();
        Voice_TranslatorActivity activity = open();
        assertEquals(51, activity.wordList.size());
        assertEquals("", activity.wordList.get(0));
        assertEquals("w3|t3|en-US|es-ES", decode(activity.wordList.get(1)));
        assertEquals("w52|t52|en-US|es-ES", decode(activity.wordList.get(50)));
    }

    @Test
    public void deleteOneAndDeleteAllRewriteTheWordList() throws Exception {
        // Two entries fill slots 1 and 2. In the menu for slot 1, the first child deletes that
        // entry and leaves c|d saved. The second child deletes everything, saving an empty
        // WORD_LIST and leaving only the empty slot.
        prefs().edit().putString("WORD_LIST", entry("a", "b") + "|" + entry("c", "d")).commit();
        Voice_TranslatorActivity activity = open();
        TextView text = new TextView(activity);
        activity.showItemMenu(1, text);
        ViewGroup wrapper = ShadowDialog.getLatestDialog().findViewById(R.id.wrapper_content);
        wrapper.getChildAt(0).performClick();
        assertEquals("c|d|en-US|es-ES", decode(prefs().getString("WORD_LIST", "")));

        activity.showItemMenu(1, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.wrapper_content)).getChildAt(1).performClick();
        assertEquals("", prefs().getString("WORD_LIST", "x"));
        assertEquals(Arrays.asList(""), activity.wordList);
    }

    @Test
    public void translateLangSavesTheChoiceAndPutsItFirst() {
        Voice_TranslatorActivity voice = open();
        // The target button opens TranslateLang for a result with type 1. Built from that intent,
        // the picker lists the current target, es-ES, first.
        voice.findViewById(R.id.target).performClick();
        Intent pick = shadowOf(voice).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("type", -1));
        TranslateLang picker = Robolectric.buildActivity(TranslateLang.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list);
        assertEquals("es-ES", list.getAdapter().getItem(0));
        // Finds the fr-FR row by scanning the adapter rather than relying on a fixed position.
        int french = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals("fr-FR")) {
                french = i;
            }
        }
        View row = list.getAdapter().getView(french, null, list);
        assertEquals("French", ((TextView) row.findViewById(R.id.namelanguage)).getText().toString());
        // Picking a row saves it as the target, moves it to the head of the recent list and
        // finishes with RESULT_OK. Feeding that result back makes target2 show the fr flag,
        // compared by the resource it was created from.
        list.performItemClick(row, french, french);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("fr-FR", Voice_TranslatorActivity.getTargetLang(picker));
        assertEquals("fr-FR", Voice_TranslatorActivity.getRecentLangList(picker).get(0));

        shadowOf(voice).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(shadowOf(voice.getDrawable(R.drawable.fr)).getCreatedFromResId(),
                shadowOf(((android.widget.ImageView) voice.findViewById(R.id.target2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void initDefaultLanguagesFollowsTheDeviceLocale() {
        open();
        assertEquals("en-US", Voice_TranslatorActivity.getSourceLang(RuntimeEnvironment.getApplication()));
        assertEquals("es-ES", Voice_TranslatorActivity.getTargetLang(RuntimeEnvironment.getApplication()));
        // Clearing the preferences makes the defaults come again from the device locale; France
        // gives fr-FR with an en-GB target.
        prefs().edit().clear().commit();
        Locale.setDefault(Locale.FRANCE);
        open();
        assertEquals("fr-FR", Voice_TranslatorActivity.getSourceLang(RuntimeEnvironment.getApplication()));
        assertEquals("en-GB", Voice_TranslatorActivity.getTargetLang(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void flagsFallBackFromRegionToLanguageToGlobal() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // Lookup tries the full code, then its language part (de-AT gives de); unknown codes get
        // global.
        assertEquals(R.drawable.enus, Voice_TranslatorActivity.getFlagResId(context, "en-US"));
        assertEquals(R.drawable.de, Voice_TranslatorActivity.getFlagResId(context, "de-AT"));
        assertEquals(R.drawable.bn, Voice_TranslatorActivity.getFlagResId(context, "bn"));
        assertEquals(R.drawable.global, Voice_TranslatorActivity.getFlagResId(context, "qq-QQ"));
    }

    @Test
    public void speechSupportMapsChineseCodes() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        assertTrue(Voice_TranslatorActivity.isSpeechSupported(context, "zh-CN"));
        assertTrue(Voice_TranslatorActivity.isSpeechSupported(context, "zh-HK"));
        assertTrue(Voice_TranslatorActivity.isSpeechSupported(context, "en-US"));
        assertFalse(Voice_TranslatorActivity.isSpeechSupported(context, "fj-FJ"));
    }

    private static Message translateWithCache(String text) throws Exception {
        List<Message> messages = new ArrayList<>();
        // The handler copies each message with Message.obtain because the looper recycles the
        // original after dispatch; the helper's reply is the first message collected after idling.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        TranslateTtsHelper.translateWithCache(text, "en-US", "es-ES", RuntimeEnvironment.getApplication(), handler);
        ShadowLooper.idleMainLooper();
        return messages.get(0);
    }

    @Test
    public void translateWithCacheRefusesBadLengthsAndAnswersFromTheCache() throws Exception {
        // Length checks come before any lookup: blank text gives what -4 and 1001 characters give
        // -5.
        assertEquals(-4, translateWithCache(" ").what);
        char[] text = new char[1001];
        Arrays.fill(text, 'a');
        assertEquals(-5, translateWithCache(new String(text)).what);
        // A cache record is "text|source|target|URL-encoded translation|date|service key", stored
        // in Base64 under translate_cache and dated with getTodayDate. A match answers with what 0
        // and the translation under translate.
        String cached = "cat|en-US|es-ES|" + URLEncoder.encode("gato", "UTF-8") + "|" + TranslateTtsHelper.getTodayDate() + "|XZ5R9DWR";
        prefs().edit().putString("translate_cache", Base64.encodeToString(cached.getBytes("UTF-8"), Base64.NO_WRAP)).commit();
        Message hit = translateWithCache("cat");
        assertEquals(0, hit.what);
        assertEquals("gato", hit.getData().getString("translate"));

        // This record is for another language pair, so it does not match en-US to es-ES, and the
        // text is translated live to hola Mundo.
        String french = "hello+world|fr|es|salut|" + TranslateTtsHelper.getTodayDate() + "|XZ5R9DWR";
        prefs().edit().putString("translate_cache", Base64.encodeToString(french.getBytes("UTF-8"), Base64.NO_WRAP)).commit();
        assertEquals("hola Mundo", translateWithCache("hello world").getData().getString("translate"));
    }

    @Test
    public void parseTranslationReadsEachServicesAnswer() {
        // The service key selects the answer shape: segment arrays joined by newlines,
        // TranslatedText lists, translations arrays, a data/dst object or a plain array. Non-JSON
        // input gives an empty string.
        assertEquals("hola\nmundo", TranslateTtsHelper.parseTranslation("[[[\"hola\",\"hello\"],[\"mundo\",\"world\"]],null,\"en\"]", "XZ5R9DWR"));
        assertEquals("hola\nmundo", TranslateTtsHelper.parseTranslation("[{\"TranslatedText\":\"hola\"},{\"TranslatedText\":\"mundo\"}]", "HLS8CRRZ"));
        assertEquals("hola", TranslateTtsHelper.parseTranslation("[{\"translations\":[{\"text\":\"hola\"}]}]", "6DT4H2QP"));
        assertEquals("hola", TranslateTtsHelper.parseTranslation("[{\"translations\":[{\"text\":\"hola\"}]}]", "V5VGQSJV"));
        assertEquals("hola", TranslateTtsHelper.parseTranslation("{\"data\":[{\"dst\":\"hola\",\"prefixWrap\":0}]}", "R88N3cgW"));
        assertEquals("hola", TranslateTtsHelper.parseTranslation("[\"hola\",null]", "lLUdug2N"));
        assertEquals("", TranslateTtsHelper.parseTranslation("not json", "XZ5R9DWR"));
    }
}
