/*
 * Runs a translation screen where the user either speaks through the system speech recognizer or
 * types text, and each request becomes a page in a vertical pager backed by wordList. A request
 * first inserts a "new" slot just before the trailing pages. That slot is then replaced by an
 * encoded entry with an empty translation, and startTranslation runs a TranslateTask whose
 * main-thread handler writes the translated entry back to the same index, may speak it, and saves
 * translated history under WORD_LIST. The flags recording, idle, translating, swapRunning and
 * animating are shared by the click handlers and decide which actions are accepted. Source and
 * target codes, the recent-language list and the display mode live in default SharedPreferences
 * behind static helpers.
 */
package com.ab.translate.translator.video.all.language.translate.voice;

import app.translate.ui.AnimationHelper;
import app.translate.ui.SpeechPlayer;
import app.translate.ui.TranslationPagerAdapter;
import connectivity.ConnectionHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ab.translate.translator.video.all.Ads.AdHelper;
import com.ab.translate.translator.video.all.language.translate.MainActivity;
import com.ab.translate.translator.video.all.language.translate.voice.util.TranslateTtsHelper;
import com.abstlabs.cameraphototranslator.R;
import com.google.android.gms.instantapps.InstantApps;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public class Voice_TranslatorActivity extends AppCompatActivity
{
    /**
     * Display mode, 0 or -1. onCreate loads it from DISPLAY_MODE, where -1 selects the modea icon
     * and any other value modeb. The mode button toggles it, stores it and refreshes the adapter.
     * Being static, the value outlives this instance.
     */
    public static int displayMode = 0;
    // lowest page index the pager may scroll back to
    static int firstPage = 0;
    // number of pages that follow the entry currently being edited
    static int trailingItems = 0;
    /**
     * Replaced by a new helper built on the application context in every onCreate. Being static,
     * it is shared beyond a single activity instance.
     */
    public static ConnectionHelper connectionHelper;
    /**
     * Built in onCreate directly over wordList, so every change to wordList needs a
     * notifyDataSetChanged call before the pager reflects it.
     */
    TranslationPagerAdapter adapter;
    /**
     * Pager entries in display order. onCreate and delete all put an empty placeholder at index 0,
     * and translated history follows it. A request's pending slot sits at size - (trailingItems +
     * 1): it holds "new" before input and an encoded entry with an empty translation while the
     * translation runs.
     */
    ArrayList<String> wordList;
    /**
     * Plays spoken translations. onDestroy releases it and sets it to null, which is why each use
     * checks for null first.
     */
    public SpeechPlayer tts;
    /**
     * Screen density read in onCreate and passed to AnimationHelper.slideAnimation for the two
     * swap animations.
     */
    float density;
    /**
     * Built lazily by prepareRecognizerIntent and then reused. The swap and language-picker paths
     * set it to null, so the next build picks up the new source language.
     */
    Intent recognizerIntent;
    SpeechRecognizer speechRecognizer = null;
    /**
     * The task currently translating, if any. startTranslation and onDestroy cancel it before
     * dropping or replacing the reference.
     */
    TranslateTask translateTask;
    float screenWidth = 0.0f;
    float offsetX = 0.0f;
    /**
     * True from startSpeech until the recognizer result arrives. While it is set, the language,
     * keyboard, mode and swap buttons ignore clicks, and onBackPressed does not start
     * MainActivity.
     */
    public boolean recording = false;
    /**
     * Set in the TranslateTask constructor and cleared by a successful result or
     * clearTranslatingState. The mic button refuses to start while it is set.
     */
    public boolean translating = false;
    /**
     * False while an entry is being captured or is waiting to be translated. startTranslation
     * proceeds only when this is false and sets it back to true first. resetInput(true) and the
     * cancel paths in onActivityResult and startSpeech also restore it to true.
     */
    boolean idle = true;
    /**
     * True from the start to the end of the source icon's swap animation. It blocks the mic,
     * language, keyboard, mode and swap buttons.
     */
    boolean swapRunning = false;
    /**
     * True while the target icon's swap animation runs. Like swapRunning, it blocks the other
     * buttons.
     */
    boolean animating = false;
    boolean translated = false;
    /**
     * How many times onCreate has completed: the stored FIRST_START value plus one, which is
     * written back at the end of onCreate.
     */
    int launchCount = 0;
    /**
     * Text to translate. It holds either the first recognizer result or the typed text copied by
     * the TextWatcher. Each speech or typing session clears it first, so an empty value means
     * nothing was captured.
     */
    String inputText = "";
    /**
     * Main-thread handler for the 100 ms and 500 ms delayed steps. onDestroy sets it to null, and
     * every post site checks for null, so no new delayed work is scheduled after destruction.
     */
    private Handler handler = new Handler();
    /**
     * Activity-private preferences from getPreferences, used only for the firstTime flag. Every
     * other setting here goes to the default shared preferences.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    String pendingText = "";
    boolean paused = false;



    /**
     * Hides the soft keyboard using the input field's window token. Any failure, such as the input
     * view being absent, is swallowed.
     */
    private void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById(R.id.input).getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Opens this package's store page through an http URL. If no activity can handle the intent, a
     * toast is shown instead of letting the exception escape.
     */
    private void openPlayStore() {
        Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find playstore app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removes the pending slot after 100 ms. It first scrolls to page count - (trailingItems + 2),
     * never below firstPage, and then removes index size - (trailingItems + 1). Example with
     * trailingItems 0 and wordList ["", A, new]: it scrolls toward page 1 and removes index 2. A
     * list with one item is left alone, so the placeholder survives. It does not touch idle; its
     * callers handle that.
     */
    private void dropPendingItem() {
        // After onDestroy the handler is null, so nothing is scheduled then.
        if (this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    if (Voice_TranslatorActivity.this.wordList != null && Voice_TranslatorActivity.this.wordList.size() > 1) {
                        VerticalViewPager verticalViewPager = Voice_TranslatorActivity.this.findViewById(R.id.pager);
                        verticalViewPager.setCurrentItem(Math.max(Voice_TranslatorActivity.this.adapter.getCount() - (Voice_TranslatorActivity.trailingItems + 2), Voice_TranslatorActivity.firstPage), true);

                        Voice_TranslatorActivity.this.wordList.remove(Voice_TranslatorActivity.this.wordList.size() - (Voice_TranslatorActivity.trailingItems + 1));
                        if (Voice_TranslatorActivity.this.adapter != null) {
                            Voice_TranslatorActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * Clearing and re-requesting focus makes the input the focus target before the keyboard is
     * shown. SHOW_FORCED forces the soft keyboard open.
     */
    private void showKeyboard() {
        if (findViewById(R.id.input) != null) {
            findViewById(R.id.input).clearFocus();
            findViewById(R.id.input).requestFocus();
        }
        // Errors from the input method service are swallowed, and the keyboard then stays hidden.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }
    }
    /**
     * Seeds the source, the target and the recent-language list from the device locale, but only
     * while either stored language is still the empty default, so a choice the user already saved
     * is not overwritten. A matching branch below overrides the source, and for English locales
     * the target, and moves the chosen codes to the front before saving. Example: locale en_IN
     * becomes "en-IN", giving source en-IN, target hi-IN and a saved list that starts hi-IN,
     * en-IN, en-GB, en-US.
     */
    private void initDefaultLanguages() {
        if (getSourceLang(this).equals("") || getTargetLang(this).equals("")) {
            // The stored recent list is the base. Moving en-US and then en-GB to the front leaves
            // en-GB first and en-US second before any locale branch runs.
            ArrayList<String> mostLangs = getSelectedLangList(this);
            mostLangs = moveToFront(mostLangs, "en-US");
            mostLangs = moveToFront(mostLangs, "en-GB");
            // These defaults, en-US to en-GB, are saved first. They stay in force when a branch
            // below sets only one side or when no branch matches, and in that last case the recent
            // list is not saved at all.
            saveSourceLang(this, "en-US");
            saveTargetLang(this, "en-GB");
            // Locale.toString joins parts with underscores, as in en_US, so they are turned into
            // hyphens to compare against the codes used here.
            String lang = Locale.getDefault().toString().replace("_", "-");
            // Branches are tested in order with prefix matches, so each longer prefix must come
            // before its shorter one: ar-EG before ar, Hong Kong and Macau Chinese before Taiwan
            // before plain zh, fil before fi, fr-CA before fr, pt-BR before pt and es-MX before
            // es. Reordering them would send those locales to the general code.
            if (lang.startsWith("af")) {
                saveSourceLang(this, "af-ZA");

                mostLangs = moveToFront(mostLangs, "af-ZA");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ar-EG")) {
                saveSourceLang(this, "ar-EG");

                mostLangs = moveToFront(mostLangs, "ar-EG");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ar")) {
                saveSourceLang(this, "ar-SA");

                mostLangs = moveToFront(mostLangs, "ar-SA");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("bn")) {
                saveSourceLang(this, "bn");

                mostLangs = moveToFront(mostLangs, "bn");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("bs")) {
                saveSourceLang(this, "bs-Latn");

                mostLangs = moveToFront(mostLangs, "bs-Latn");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("bg")) {
                saveSourceLang(this, "bg-BG");

                mostLangs = moveToFront(mostLangs, "bg-BG");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("zh-MO") || lang.startsWith("zh-HK") || lang.startsWith("zh-Hant-MO") || lang.startsWith("zh-Hant-HK")) {
                saveSourceLang(this, "zh-HK");

                mostLangs = moveToFront(mostLangs, "zh-HK");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("zh-TW") || lang.startsWith("zh-Hant")) {
                saveSourceLang(this, "zh-TW");

                mostLangs = moveToFront(mostLangs, "zh-TW");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("zh")) {
                saveSourceLang(this, "zh-CN");

                mostLangs = moveToFront(mostLangs, "zh-CN");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("hr")) {
                saveSourceLang(this, "hr-HR");

                mostLangs = moveToFront(mostLangs, "hr-HR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("cs")) {
                saveSourceLang(this, "cs-CZ");

                mostLangs = moveToFront(mostLangs, "cs-CZ");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("da")) {
                saveSourceLang(this, "da-DK");

                mostLangs = moveToFront(mostLangs, "da-DK");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("nl")) {
                saveSourceLang(this, "nl-NL");

                mostLangs = moveToFront(mostLangs, "nl-NL");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("en")) {
                // English locales are matched exactly by region. Seven regions set both source and
                // target. The others keep the en-US source and set only a target for their region:
                // for example, en-DE gives target de-DE.
                if (lang.equals("en-AU")) {
                    saveSourceLang(this, "en-AU");
                    saveTargetLang(this, "fr-FR");

                    mostLangs = moveToFront(mostLangs, "en-AU");
                    mostLangs = moveToFront(mostLangs, "fr-FR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-CA")) {
                    saveSourceLang(this, "en-CA");
                    saveTargetLang(this, "es-ES");

                    mostLangs = moveToFront(mostLangs, "en-CA");
                    mostLangs = moveToFront(mostLangs, "es-ES");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-GB")) {
                    saveSourceLang(this, "en-GB");
                    saveTargetLang(this, "fr-FR");

                    mostLangs = moveToFront(mostLangs, "en-GB");
                    mostLangs = moveToFront(mostLangs, "fr-FR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-IN")) {
                    saveSourceLang(this, "en-IN");
                    saveTargetLang(this, "hi-IN");

                    mostLangs = moveToFront(mostLangs, "en-IN");
                    mostLangs = moveToFront(mostLangs, "hi-IN");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-ZA")) {
                    saveSourceLang(this, "en-ZA");
                    saveTargetLang(this, "af-ZA");

                    mostLangs = moveToFront(mostLangs, "en-ZA");
                    mostLangs = moveToFront(mostLangs, "af-ZA");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-IE")) {
                    saveSourceLang(this, "en-IE");
                    saveTargetLang(this, "fr-FR");

                    mostLangs = moveToFront(mostLangs, "en-IE");
                    mostLangs = moveToFront(mostLangs, "fr-FR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-US")) {
                    saveSourceLang(this, "en-US");
                    saveTargetLang(this, "es-ES");

                    mostLangs = moveToFront(mostLangs, "en-US");
                    mostLangs = moveToFront(mostLangs, "es-ES");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-ER") || lang.equals("en-MT") || lang.equals("en-SD")) {
                    saveTargetLang(this, "ar-EG");

                    mostLangs = moveToFront(mostLangs, "ar-EG");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-SA")) {
                    saveTargetLang(this, "ar-SA");

                    mostLangs = moveToFront(mostLangs, "ar-SA");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-BA")) {
                    saveTargetLang(this, "bs-Latn");

                    mostLangs = moveToFront(mostLangs, "bs-Latn");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-HK")) {
                    saveTargetLang(this, "zh-HK");

                    mostLangs = moveToFront(mostLangs, "zh-HK");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-TW")) {
                    saveTargetLang(this, "zh-TW");

                    mostLangs = moveToFront(mostLangs, "zh-TW");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-CN") || lang.equals("en-SG")) {
                    saveTargetLang(this, "zh-CN");

                    mostLangs = moveToFront(mostLangs, "zh-CN");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-HR")) {
                    saveTargetLang(this, "hr-HR");

                    mostLangs = moveToFront(mostLangs, "hr-HR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-CZ")) {
                    saveTargetLang(this, "cs-CZ");

                    mostLangs = moveToFront(mostLangs, "cs-CZ");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-DK")) {
                    saveTargetLang(this, "da-DK");

                    mostLangs = moveToFront(mostLangs, "da-DK");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-NL")) {
                    saveTargetLang(this, "nl-NL");

                    mostLangs = moveToFront(mostLangs, "nl-NL");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-BE")) {
                    saveTargetLang(this, "nl-BE");

                    mostLangs = moveToFront(mostLangs, "nl-BE");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-EE")) {
                    saveTargetLang(this, "et-EE");

                    mostLangs = moveToFront(mostLangs, "et-EE");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-FJ")) {
                    saveTargetLang(this, "fj-FJ");

                    mostLangs = moveToFront(mostLangs, "fj-FJ");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-PH")) {
                    saveTargetLang(this, "fil-PH");

                    mostLangs = moveToFront(mostLangs, "fil-PH");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-FI")) {
                    saveTargetLang(this, "fi-FI");

                    mostLangs = moveToFront(mostLangs, "fi-FI");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-FR")) {
                    saveTargetLang(this, "fr-FR");

                    mostLangs = moveToFront(mostLangs, "fr-FR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-DE")) {
                    saveTargetLang(this, "de-DE");

                    mostLangs = moveToFront(mostLangs, "de-DE");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-GR")) {
                    saveTargetLang(this, "el-GR");

                    mostLangs = moveToFront(mostLangs, "el-GR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-IL")) {
                    saveTargetLang(this, "he-IL");

                    mostLangs = moveToFront(mostLangs, "he-IL");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-HU")) {
                    saveTargetLang(this, "hu-HU");

                    mostLangs = moveToFront(mostLangs, "hu-HU");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-IT")) {
                    saveTargetLang(this, "it-IT");

                    mostLangs = moveToFront(mostLangs, "it-IT");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-JP")) {
                    saveTargetLang(this, "ja-JP");

                    mostLangs = moveToFront(mostLangs, "ja-JP");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-KR")) {
                    saveTargetLang(this, "ko-KR");

                    mostLangs = moveToFront(mostLangs, "ko-KR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-LV")) {
                    saveTargetLang(this, "lv-LV");

                    mostLangs = moveToFront(mostLangs, "lv-LV");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-LT")) {
                    saveTargetLang(this, "lt-LT");

                    mostLangs = moveToFront(mostLangs, "lt-LT");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-MY")) {
                    saveTargetLang(this, "ms-MY");

                    mostLangs = moveToFront(mostLangs, "ms-MY");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-MT")) {
                    saveTargetLang(this, "mt-MT");

                    mostLangs = moveToFront(mostLangs, "mt-MT");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-NO")) {
                    saveTargetLang(this, "nb-NO");

                    mostLangs = moveToFront(mostLangs, "nb-NO");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-PL")) {
                    saveTargetLang(this, "pl-PL");

                    mostLangs = moveToFront(mostLangs, "pl-PL");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-BR")) {
                    saveTargetLang(this, "pt-BR");

                    mostLangs = moveToFront(mostLangs, "pt-BR");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-PT")) {
                    saveTargetLang(this, "pt-PT");

                    mostLangs = moveToFront(mostLangs, "pt-PT");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-RO")) {
                    saveTargetLang(this, "ro-RO");

                    mostLangs = moveToFront(mostLangs, "ro-RO");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-RU")) {
                    saveTargetLang(this, "ru-RU");

                    mostLangs = moveToFront(mostLangs, "ru-RU");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-WS")) {
                    saveTargetLang(this, "sm");

                    mostLangs = moveToFront(mostLangs, "sm");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-SK")) {
                    saveTargetLang(this, "sk-SK");

                    mostLangs = moveToFront(mostLangs, "sk-SK");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-SI")) {
                    saveTargetLang(this, "sl-SI");

                    mostLangs = moveToFront(mostLangs, "sl-SI");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-TZ") || lang.equals("en-UG")) {
                    saveTargetLang(this, "se-KE");

                    mostLangs = moveToFront(mostLangs, "se-KE");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-SE")) {
                    saveTargetLang(this, "sv-SE");

                    mostLangs = moveToFront(mostLangs, "sv-SE");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-TO")) {
                    saveTargetLang(this, "to-TO");

                    mostLangs = moveToFront(mostLangs, "to-TO");
                    saveLangList(this, mostLangs);
                } else if (lang.equals("en-TR")) {
                    saveTargetLang(this, "tr-TR");

                    mostLangs = moveToFront(mostLangs, "tr-TR");
                    saveLangList(this, mostLangs);
                } else {
                    saveLangList(this, mostLangs);
                }
            } else if (lang.startsWith("et")) {
                saveSourceLang(this, "et-EE");

                mostLangs = moveToFront(mostLangs, "et-EE");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fj")) {
                saveSourceLang(this, "fj-FJ");

                mostLangs = moveToFront(mostLangs, "fj-FJ");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fil")) {
                saveSourceLang(this, "fil-PH");

                mostLangs = moveToFront(mostLangs, "fil-PH");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fi")) {
                saveSourceLang(this, "fi-FI");

                mostLangs = moveToFront(mostLangs, "fi-FI");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fr-CA")) {
                saveSourceLang(this, "fr-CA");

                mostLangs = moveToFront(mostLangs, "fr-CA");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fr")) {
                saveSourceLang(this, "fr-FR");

                mostLangs = moveToFront(mostLangs, "fr-FR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("de")) {
                saveSourceLang(this, "de-DE");

                mostLangs = moveToFront(mostLangs, "de-DE");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("el")) {
                saveSourceLang(this, "el-GR");

                mostLangs = moveToFront(mostLangs, "el-GR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ht")) {
                saveSourceLang(this, "ht");

                mostLangs = moveToFront(mostLangs, "ht");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("he")) {
                saveSourceLang(this, "he-IL");

                mostLangs = moveToFront(mostLangs, "he-IL");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("hi")) {
                saveSourceLang(this, "hi-IN");

                mostLangs = moveToFront(mostLangs, "hi-IN");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("mww")) {
                saveSourceLang(this, "mww");

                mostLangs = moveToFront(mostLangs, "mww");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("hu")) {
                saveSourceLang(this, "hu-HU");

                mostLangs = moveToFront(mostLangs, "hu-HU");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("id")) {
                saveSourceLang(this, "id-ID");

                mostLangs = moveToFront(mostLangs, "id-ID");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("it")) {
                saveSourceLang(this, "it-IT");

                mostLangs = moveToFront(mostLangs, "it-IT");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ja")) {
                saveSourceLang(this, "ja-JP");

                mostLangs = moveToFront(mostLangs, "ja-JP");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ko")) {
                saveSourceLang(this, "ko-KR");

                mostLangs = moveToFront(mostLangs, "ko-KR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("lv")) {
                saveSourceLang(this, "lv-LV");

                mostLangs = moveToFront(mostLangs, "lv-LV");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("lt")) {
                saveSourceLang(this, "lt-LT");

                mostLangs = moveToFront(mostLangs, "lt-LT");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("mg")) {
                saveSourceLang(this, "mg-MG");

                mostLangs = moveToFront(mostLangs, "mg-MG");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ms")) {
                saveSourceLang(this, "ms-MY");

                mostLangs = moveToFront(mostLangs, "ms-MY");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("mt")) {
                saveSourceLang(this, "mt-MT");

                mostLangs = moveToFront(mostLangs, "mt-MT");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("no")) {
                saveSourceLang(this, "nb-NO");

                mostLangs = moveToFront(mostLangs, "nb-NO");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("fa")) {
                saveSourceLang(this, "fa-IR");

                mostLangs = moveToFront(mostLangs, "fa-IR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("pl")) {
                saveSourceLang(this, "pl-PL");

                mostLangs = moveToFront(mostLangs, "pl-PL");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("pt-BR")) {
                saveSourceLang(this, "pt-BR");

                mostLangs = moveToFront(mostLangs, "pt-BR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("pt")) {
                saveSourceLang(this, "pt-PT");

                mostLangs = moveToFront(mostLangs, "pt-PT");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("otq")) {
                saveSourceLang(this, "otq");

                mostLangs = moveToFront(mostLangs, "otq");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ro")) {
                saveSourceLang(this, "ro-RO");

                mostLangs = moveToFront(mostLangs, "ro-RO");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ru")) {
                saveSourceLang(this, "ru-RU");

                mostLangs = moveToFront(mostLangs, "ru-RU");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sm")) {
                saveSourceLang(this, "sm");

                mostLangs = moveToFront(mostLangs, "sm");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sr")) {
                saveSourceLang(this, "sr-Latn");

                mostLangs = moveToFront(mostLangs, "sr-Latn");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sk")) {
                saveSourceLang(this, "sk-SK");

                mostLangs = moveToFront(mostLangs, "sk-SK");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sl")) {
                saveSourceLang(this, "sl-SI");

                mostLangs = moveToFront(mostLangs, "sl-SI");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("es-MX")) {
                saveSourceLang(this, "es-MX");

                mostLangs = moveToFront(mostLangs, "es-MX");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("es")) {
                saveSourceLang(this, "es-ES");

                mostLangs = moveToFront(mostLangs, "es-ES");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sw")) {
                saveSourceLang(this, "se-KE");

                mostLangs = moveToFront(mostLangs, "se-KE");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("sv")) {
                saveSourceLang(this, "sv-SE");

                mostLangs = moveToFront(mostLangs, "sv-SE");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ty")) {
                saveSourceLang(this, "ty");

                mostLangs = moveToFront(mostLangs, "ty");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("th")) {
                saveSourceLang(this, "th-TH");

                mostLangs = moveToFront(mostLangs, "th-TH");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("to")) {
                saveSourceLang(this, "to-TO");

                mostLangs = moveToFront(mostLangs, "to-TO");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("tr")) {
                saveSourceLang(this, "tr-TR");

                mostLangs = moveToFront(mostLangs, "tr-TR");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("uk")) {
                saveSourceLang(this, "uk-UA");

                mostLangs = moveToFront(mostLangs, "uk-UA");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("ur")) {
                saveSourceLang(this, "ur-PK");

                mostLangs = moveToFront(mostLangs, "ur-PK");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("vi")) {
                saveSourceLang(this, "vi-VN");

                mostLangs = moveToFront(mostLangs, "vi-VN");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("cy")) {
                saveSourceLang(this, "cy-GB");

                mostLangs = moveToFront(mostLangs, "cy-GB");
                saveLangList(this, mostLangs);
            } else if (lang.startsWith("yua")) {
                saveSourceLang(this, "yua");

                mostLangs = moveToFront(mostLangs, "yua");
                saveLangList(this, mostLangs);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void tintImage(Context context, final ImageView targetView, int resId, int alpha, int selectColorId, final int bgColor, boolean needPressEffect) {
        // Shows a mutated copy of the drawable, so tinting this view does not change the shared
        // drawable that other views load from the same resource. With needPressEffect, the icon
        // gets selectColorId and switches to bgColor while touched. Without it, the icon just gets
        // selectColorId through setColorFilter(int), which uses SRC_ATOP rather than SRC_IN.
        targetView.setImageDrawable(ContextCompat.getDrawable(context, resId).getConstantState().newDrawable().mutate());
        if (needPressEffect) {
            targetView.setColorFilter(context.getResources().getColor(selectColorId), PorterDuff.Mode.SRC_IN);
            targetView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_UP and ACTION_CANCEL restore selectColorId. Any other action, press or
                    // move, shows bgColor. Returning false lets click handling continue.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ImageView image = (ImageView) v;
                        image.clearColorFilter();
                        image.setColorFilter(context.getResources().getColor(selectColorId), PorterDuff.Mode.SRC_IN);
                    } else {
                        ImageView image = (ImageView) v;
                        image.clearColorFilter();
                        image.setColorFilter(context.getResources().getColor(bgColor), PorterDuff.Mode.SRC_IN);
                    }
                    return false;
                }
            });
            ((View) targetView.getParent()).setOnTouchListener(new View.OnTouchListener() {
                // Every touch on the parent is forwarded to the icon, so pressing anywhere in the
                // parent also drives the press tint. Returning false leaves the parent's own
                // handling in place.
                public boolean onTouch(View view, MotionEvent event) {
                    targetView.dispatchTouchEvent(event);
                    return false;
                }
            });
            // Returning here skips the plain tint below, which would replace the SRC_IN press
            // filter with an SRC_ATOP one.
            return;
        }
        targetView.clearColorFilter();
        targetView.setColorFilter(context.getResources().getColor(selectColorId));
    }
    /*
     * 支持语音识别的语言
     * */
    public static boolean isSpeechSupported(Context context, String lang) {

        // Scans the speech_support array and returns true at the first element that matches. Two
        // codes also match through aliases: zh-HK when the array lists yue-Hant-HK, and zh-CN when
        // it lists zh. Any code with neither an exact entry nor one of these aliases returns
        // false, which the mic button and the fab icon choice rely on.
        String langArray[] = context.getResources().getStringArray(R.array.speech_support);
        for (String s : langArray) {
            if (s.equals(lang)) {
                return true;
            } else if (s.equals("yue-Hant-HK") && lang.equals("zh-HK")) {
                return true;
            } else if (s.equals("zh") && lang.equals("zh-CN")) {
                return true;
            }
        }
        return false;
    }
    /*
     * ArrayList 根据首先选择  语言 排序
     * */
    private ArrayList<String> moveToFront(ArrayList<String> langList, String val) {
        // Mutates and returns the same list. It removes the first occurrence of val, if present,
        // and inserts val at index 0, so the call does not add another copy of val. Example: [a,
        // b, c] with b gives [b, a, c], and with d gives [d, a, b, c].
        if (langList.contains(val)) {
            langList.remove(val);
        }
        langList.add(0, val);
        return langList;
    }


    /*
     * 保存 源语言
     * */
    public static void saveSourceLang(Context context, String lang) {
        // commit writes before returning. TRANSLATE_SOURCE_LANG is later read by the mic checks,
        // the recognizer intent, the flag icons and each new TranslateTask.
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("TRANSLATE_SOURCE_LANG", lang);
        editor.commit();
    }
    /*
     * 保存常用语言
     * */
    public static void saveLangList(Context context, ArrayList<String> langList) {
        // Stores at most the first five codes, each URL-encoded and joined with "|". For example,
        // [hi-IN, en-IN, en-GB, en-US, es-ES, fr-FR] becomes hi-IN|en-IN|en-GB|en-US|es-ES. If
        // encoding fails, the raw code is used. The caller's list is cleared afterwards, so it is
        // empty once this returns.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String langs = "";
        int count = 0;
        Iterator<String> it = langList.iterator();
        while (it.hasNext()) {
            String lang = it.next();
            // The limit is checked before appending, so the sixth element ends the loop without
            // being written.
            if (count >= 5) {
                break;
            }
            if (langs.length() > 0) {
                langs = langs + "|";
            }
            try {
                langs = langs + URLEncoder.encode(lang, "UTF-8");
            } catch (Exception e) {
                langs = langs + lang;
            }
            count++;
        }
        langList.clear();
        Editor editor = prefs.edit();
        editor.putString("TRANSLATE_SELECT_LANG_LIST", langs);
        editor.commit();
    }
    /*
     * 保存翻译的目标用言
     * */
    public static void saveTargetLang(Context context, String lang) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("TRANSLATE_TARGET_LANG", lang);
        editor.commit();
    }
    /*
     * 保存常用语言列表
     * */
    public static void saveRecentLangs(Context context, ArrayList<String> langList) {
        // Builds the same five-item "|"-joined string as saveLangList and writes it to the same
        // key, TRANSLATE_SELECT_LANG_LIST, so both helpers share one stored value. The passed list
        // is cleared here too.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String langs = "";
        int count = 0;
        Iterator<String> it = langList.iterator();
        while (it.hasNext()) {
            String lang = it.next();
            if (count >= 5) {
                break;
            }
            if (langs.length() > 0) {
                langs = langs + "|";
            }
            try {
                langs = langs + URLEncoder.encode(lang, "UTF-8");
            } catch (Exception e) {
                langs = langs + lang;
            }
            count++;
        }
        langList.clear();
        Editor editor = prefs.edit();
        editor.putString("TRANSLATE_SELECT_LANG_LIST", langs);
        editor.commit();
    }
    /*
     * 还原按键场景
     * */
    private void showMicIcon() {
        ((ImageView) findViewById(R.id.fab)).setImageDrawable(getResources().getDrawable(R.drawable.microphone_unpress, getTheme()));
    }

    /**
     * Sets the fab to the microphone_pressed drawable. updateSourceIcons and onResume choose this
     * when speech is supported for the source and a network is connected, and showMicIcon
     * otherwise.
     */
    private void showStopIcon() {
        ((ImageView) findViewById(R.id.fab)).setImageDrawable(getResources().getDrawable(R.drawable.microphone_pressed, getTheme()));
    }
    /*
     * 编码
     * */
    public static String encodeWord(String text, String word, String sourceLang, String targetLang) {
        // Returns "" if encoding fails. Prefixing text with "" turns a null text into the string
        // "null" instead of throwing, while a null word or language throws inside the try and
        // yields "".
        try {
            // Stored entry format: Base64 of "text|word|source|target", with each field
            // URL-encoded first. URLEncoder turns a literal "|" into %7C, so only the three
            // separators stay raw. Base64 output never contains "|", so whole entries can be
            // joined with "|" in WORD_LIST. Example: ("hi", "", "en-US", "es-ES") encodes
            // "hi||en-US|es-ES". Base64.DEFAULT wraps long output with newlines; those are
            // stripped so an entry stays on one line.
            return Base64.encodeToString((URLEncoder.encode("" + text, "UTF-8") + "|" + URLEncoder.encode(word, "UTF-8") + "|" + URLEncoder.encode(sourceLang, "UTF-8") + "|" + URLEncoder.encode(targetLang, "UTF-8")).getBytes("UTF-8"), Base64.DEFAULT).replace("\n", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Finds a drawable whose name is built from the code, trying the most specific name first. For
     * "en-US" it tries enus, then us, then en. For a code without a hyphen, such as "bn", it tries
     * only bn. getIdentifier returns 0 on no match, and global is the last resort, so the result
     * is never 0 or -1.
     */
    public static int getFlagResId(Context context, String code) {
        int flagResId = -1;
        String countryCode = code.toLowerCase();
        if (code.contains("-")) {
            countryCode = code.substring(0, code.indexOf("-")).toLowerCase();
            String postfix = code.substring(code.indexOf("-") + 1).toLowerCase();
            flagResId = getResIdentifier(context, countryCode + postfix, "drawable");
            // Only 0 means not found here. The -1 starting value lets the check below also cover
            // codes without a hyphen, which skip this block.
            if (flagResId == 0) {
                flagResId = getResIdentifier(context, postfix, "drawable");
            }
        }
        if (flagResId <= 0) {
            flagResId = getResIdentifier(context, countryCode, "drawable");
        }
        if (flagResId <= 0) {
            return R.drawable.global;
        }
        return flagResId;
    }

    /**
     * Resolves a resource by name and type within this app's package, returning 0 when no such
     * resource exists.
     */
    public static int getResIdentifier(Context context, String postfix, String type) {
        return context.getResources().getIdentifier(postfix, type, context.getPackageName());
    }
    /*
     * 根据语言代码 获取 语言名称
     * */
    public static String getLangName(Context context, String code) {
        // Maps a language code to its localized display name. A null code gives "", and any code
        // not listed is returned unchanged, so callers always get a string to show. zh-HK and
        // zh-yue share the Cantonese name.
        if (code == null) {
            return "";
        }
        if (code.equals("af-ZA")) {
            return context.getString(R.string.afrikaans);
        } else if (code.equals("ar-EG")) {
            return context.getString(R.string.arabic_egypt);
        } else if (code.equals("ar-SA")) {
            return context.getString(R.string.arabic);
        } else if (code.equals("bn")) {
            return context.getString(R.string.bangla);
        } else if (code.equals("bs-Latn")) {
            return context.getString(R.string.bosnian_latin);
        } else if (code.equals("bg-BG")) {
            return context.getString(R.string.bulgarian);
        } else if (code.equals("ca-ES")) {
            return context.getString(R.string.catalan);
        } else if (code.equals("zh-HK")) {
            return context.getString(R.string.chinese_cantonese);
        } else if (code.equals("zh-TW")) {
            return context.getString(R.string.chinese_taiwan);
        } else if (code.equals("zh-CN")) {
            return context.getString(R.string.chinese_mandarin);
        } else if (code.equals("zh-yue")) {
            return context.getString(R.string.chinese_cantonese);
        } else if (code.equals("hr-HR")) {
            return context.getString(R.string.croatian);
        } else if (code.equals("cs-CZ")) {
            return context.getString(R.string.czech);
        } else if (code.equals("da-DK")) {
            return context.getString(R.string.danish);
        } else if (code.equals("nl-BE")) {
            return context.getString(R.string.dutch_belgium);
        } else if (code.equals("nl-NL")) {
            return context.getString(R.string.dutch);
        } else if (code.equals("en-AU")) {
            return context.getString(R.string.english_australia);
        } else if (code.equals("en-CA")) {
            return context.getString(R.string.english_canada);
        } else if (code.equals("en-GB")) {
            return context.getString(R.string.english_great_british);
        } else if (code.equals("en-IN")) {
            return context.getString(R.string.english_india);
        } else if (code.equals("en-ZA")) {
            return context.getString(R.string.english_south_africa);
        } else if (code.equals("en-IE")) {
            return context.getString(R.string.english_ireland);
        } else if (code.equals("en-US")) {
            return context.getString(R.string.english_united_status);
        } else if (code.equals("et-EE")) {
            return context.getString(R.string.estonian);
        } else if (code.equals("fj-FJ")) {
            return context.getString(R.string.fijian);
        } else if (code.equals("fil-PH")) {
            return context.getString(R.string.filipino);
        } else if (code.equals("fi-FI")) {
            return context.getString(R.string.finnish);
        } else if (code.equals("fr-CA")) {
            return context.getString(R.string.french_canada);
        } else if (code.equals("fr-FR")) {
            return context.getString(R.string.french);
        } else if (code.equals("de-DE")) {
            return context.getString(R.string.german);
        } else if (code.equals("el-GR")) {
            return context.getString(R.string.greek);
        } else if (code.equals("gu-GU")) {
            return context.getString(R.string.gujarati);
        } else if (code.equals("ht")) {
            return context.getString(R.string.haitian_creole);
        } else if (code.equals("he-IL")) {
            return context.getString(R.string.hebrew);
        } else if (code.equals("hi-IN")) {
            return context.getString(R.string.hindi);
        } else if (code.equals("mww")) {
            return context.getString(R.string.hmong_daw);
        } else if (code.equals("hu-HU")) {
            return context.getString(R.string.hungarian);
        } else if (code.equals("id-ID")) {
            return context.getString(R.string.indonesian);
        } else if (code.equals("it-IT")) {
            return context.getString(R.string.italian);
        } else if (code.equals("ja-JP")) {
            return context.getString(R.string.japanese);
        } else if (code.equals("ko-KR")) {
            return context.getString(R.string.korean);
        } else if (code.equals("lv-LV")) {
            return context.getString(R.string.latvian);
        } else if (code.equals("lt-LT")) {
            return context.getString(R.string.lithuanian);
        } else if (code.equals("mg-MG")) {
            return context.getString(R.string.malagasy);
        } else if (code.equals("ms-MY")) {
            return context.getString(R.string.malay);
        } else if (code.equals("mt-MT")) {
            return context.getString(R.string.maltese);
        } else if (code.equals("nb-NO")) {
            return context.getString(R.string.norwegian_bokmal);
        } else if (code.equals("fa-IR")) {
            return context.getString(R.string.persian);
        } else if (code.equals("pl-PL")) {
            return context.getString(R.string.polish);
        } else if (code.equals("pt-BR")) {
            return context.getString(R.string.portuguese_brazil);
        } else if (code.equals("pt-PT")) {
            return context.getString(R.string.portuguese_portugal);
        } else if (code.equals("otq")) {
            return context.getString(R.string.queretaro_otomi);
        } else if (code.equals("ro-RO")) {
            return context.getString(R.string.romanian);
        } else if (code.equals("ru-RU")) {
            return context.getString(R.string.russian);
        } else if (code.equals("sm")) {
            return context.getString(R.string.samoan);
        } else if (code.equals("sr-Cyrl")) {
            return context.getString(R.string.serbian_cyrillic);
        } else if (code.equals("sr-Latn")) {
            return context.getString(R.string.serbian_latin);
        } else if (code.equals("sk-SK")) {
            return context.getString(R.string.slovak);
        } else if (code.equals("sl-SI")) {
            return context.getString(R.string.slovenian);
        } else if (code.equals("es-MX")) {
            return context.getString(R.string.spanish_mexico);
        } else if (code.equals("es-ES")) {
            return context.getString(R.string.spanish_spain);
        } else if (code.equals("se-KE")) {
            return context.getString(R.string.swahili);
        } else if (code.equals("sv-SE")) {
            return context.getString(R.string.swedish);
        } else if (code.equals("ty")) {
            return context.getString(R.string.tahitian);
        } else if (code.equals("th-TH")) {
            return context.getString(R.string.thai);
        } else if (code.equals("to-TO")) {
            return context.getString(R.string.tongan);
        } else if (code.equals("tr-TR")) {
            return context.getString(R.string.turkish);
        } else if (code.equals("uk-UA")) {
            return context.getString(R.string.ukrainian);
        } else if (code.equals("ur-PK")) {
            return context.getString(R.string.urdu);
        } else if (code.equals("vi-VN")) {
            return context.getString(R.string.vietnamese);
        } else if (code.equals("cy-GB")) {
            return context.getString(R.string.welsh);
        } else if (code.equals("yua")) {
            return context.getString(R.string.yucatec_maya);
        } else {
            return code;
        }
    }
    /*
     * 返回源语言
     * */
    public static String getSourceLang(Context context) {
        // Returns the empty default until a source has been saved, and initDefaultLanguages seeds
        // one when it sees that default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("TRANSLATE_SOURCE_LANG", "");
    }
    /*
     * 返回常用语言
     * */
    public static ArrayList<String> getSelectedLangList(Context context) {
        // Splits the stored string on "|" and returns every stored item in the form it was saved
        // in. The loop only writes each of the first five items back to its own index, so the list
        // stays as split. A stored string without "|" is a single code, and an empty store gives
        // an empty list.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String langs = prefs.getString("TRANSLATE_SELECT_LANG_LIST", "");
        if (langs.contains("|")) {
            int count = 0;
            ArrayList<String> langList = new ArrayList<>(Arrays.asList(langs.split("\\|")));
            Iterator<String> it = langList.iterator();
            while (it.hasNext()) {
                String item = it.next();
                if (count >= 5) {
                    break;
                }
                try {
                    langList.set(count, item);
                } catch (Exception e) {
                }
                count++;
            }
            return langList;
        } else if (langs.length() <= 0) {
            return new ArrayList<>();
        } else {
            // A single stored code becomes a one-item list. Both branches of the try build the
            // same list.
            try {
                return new ArrayList<>(Arrays.asList(langs));
            } catch (Exception e2) {
                return new ArrayList<>(Arrays.asList(langs));
            }
        }
    }
    /*
     * 反回目标语言
     * */
    public static String getTargetLang(Context context) {
        // Returns the empty default until a target has been saved. initDefaultLanguages checks
        // this together with the source.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("TRANSLATE_TARGET_LANG", "");
    }
    /*
     * 反回最近目标语言
     * */
    public static ArrayList<String> getRecentLangList(Context context) {
        // Reads the same TRANSLATE_SELECT_LANG_LIST key as getSelectedLangList and parses it the
        // same way, so the two methods return equal lists.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String langs = prefs.getString("TRANSLATE_SELECT_LANG_LIST", "");
        if (langs.contains("|")) {
            int count = 0;
            ArrayList<String> langList = new ArrayList<>(Arrays.asList(langs.split("\\|")));
            Iterator<String> it = langList.iterator();
            while (it.hasNext()) {
                String item = it.next();
                if (count >= 5) {
                    break;
                }
                try {
                    langList.set(count, item);
                } catch (Exception e) {
                }
                count++;
            }
            return langList;
        } else if (langs.length() <= 0) {
            return new ArrayList<>();
        } else {
            try {
                return new ArrayList<>(Arrays.asList(langs));
            } catch (Exception e2) {
                return new ArrayList<>(Arrays.asList(langs));
            }
        }
    }
    /*
     * 检查语言是否有声音
     * */
    public static boolean hasSound(Context context, String lang) {
        // Returns false only for codes listed in translate_lang_list_nosund. Any other code,
        // including unknown ones, counts as speakable. The result handler skips speech when this
        // is false.
        String langArray[] = context.getResources().getStringArray(R.array.translate_lang_list_nosund);
        for (String l : langArray) {
            if (l.equals(lang)) {
                return false;
            }
        }
        return true;
    }
    /*
     * 关闭软键盘
     * */
    public void closeKeyboard() {
        // Closing the typing panel this way drops the pending slot that openKeyboard added and
        // restores idle, through resetInput(true).
        resetInput(true);
    }
    /**
     * Hides the typing panel, clears the field and hides the soft keyboard. keyboard_view is
     * hidden before setText(""), so the TextWatcher, which copies text only while the panel is
     * visible, leaves inputText alone. The submit path relies on this because its posted runnable
     * reads inputText 100 ms later.
     */
    public void resetInput(boolean dropItem) {
        findViewById(R.id.keyboard_view).setVisibility(View.GONE);

        ((CustomEditText) findViewById(R.id.input)).setText("");
        hideKeyboard();
        // With dropItem set, the slot at size - (trailingItems + 1) is removed after 100 ms and
        // idle is restored, while a one-item list keeps its placeholder. Without dropItem, the
        // slot stays and idle is left to the caller.
        if (dropItem && this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    if (Voice_TranslatorActivity.this.wordList != null && Voice_TranslatorActivity.this.wordList.size() > 1) {
                        Voice_TranslatorActivity.this.wordList.remove(Voice_TranslatorActivity.this.wordList.size() - (Voice_TranslatorActivity.trailingItems + 1));
                        if (Voice_TranslatorActivity.this.adapter != null) {
                            Voice_TranslatorActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                    Voice_TranslatorActivity.this.idle = true;
                }
            }, 100);
        }
    }

    /**
     * Handles three request codes: 300 from startSpeech carries the recognizer result, 100 carries
     * a text-to-speech voice data check, and 1 comes from the language picker opened by the source
     * and target icons. Only the picker branch requires RESULT_OK; the other two run for any
     * result code.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            if (data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
                // Up to five candidates are requested, but only the first one is used.
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && results.size() > 0) {
                    System.out.println("GET " + results.get(0));
                    this.inputText = results.get(0);
                }
            }
            // Recording ends whatever the outcome. On cancel, inputText stays empty because
            // startSpeech cleared it before launching.
            this.recording = false;
            if (this.inputText.trim().length() > 0) {
                // The pending slot becomes an entry with an empty translation, so it shows the
                // spoken text until the result handler overwrites the same index with the
                // translated entry.
                String entry = encodeWord(this.inputText, "", getSourceLang(this), getTargetLang(this));
                if (this.wordList != null) {
                    this.wordList.set(this.wordList.size() - (trailingItems + 1), entry);
                }
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                if (this.handler != null) {
                    // After 100 ms the pager scrolls to the slot, never below firstPage. idle is
                    // set false right before startTranslation because that method does nothing
                    // while idle is true.
                    this.handler.postDelayed(new Runnable() {
                        public void run() {
                            if (Voice_TranslatorActivity.this.adapter != null) {
                                VerticalViewPager verticalViewPager = Voice_TranslatorActivity.this.findViewById(R.id.pager);
                                verticalViewPager.setCurrentItem(Math.max(Voice_TranslatorActivity.this.adapter.getCount() - (Voice_TranslatorActivity.trailingItems + 1), Voice_TranslatorActivity.firstPage), true);
                            }
                            Voice_TranslatorActivity.this.idle = false;
                            Voice_TranslatorActivity.this.startTranslation();
                        }
                    }, 100);
                }
            } else {
                // Nothing was recognized. Instant apps get an install prompt, the cancel message
                // is shown briefly, the slot is dropped and idle is restored so the mic can be
                // used again.
                if (InstantApps.getPackageManagerCompat(this).isInstantApp()) {
                    InstantApps.showInstallPrompt(this, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setPackage(getPackageName()), 2, null);
                }
                showMessage(getString(R.string.cancel_speak), false);
                scheduleHideTopPanel();
                dropPendingItem();
                this.idle = true;
            }
        } else if (requestCode == 100) {
            // The voice data check failed. The % in tts_fail is replaced with the name of the
            // player's language, and the message hides after 500 ms.
            if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                if (this.tts != null) {
                    showMessage(getString(R.string.tts_fail).replace("%", getLangName(this, this.tts.language)), false);
                }
                scheduleHideTopPanel();
                return;
            }
            // Voice data is available, so playback proceeds.
            if (this.tts != null) {
                this.tts.play();
            }
        } else if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            // The picker may have changed either language, so the cached recognizer intent is
            // rebuilt, both icon sets and the pager are refreshed, and the pager returns to page 1
            // after 100 ms without animation.
            this.recognizerIntent = null;
            prepareRecognizerIntent();
            updateSourceIcons();
            updateTargetIcons();
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.handler != null) {
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        if (Voice_TranslatorActivity.this.adapter != null) {
                            VerticalViewPager verticalViewPager = Voice_TranslatorActivity.this.findViewById(R.id.pager);
                            verticalViewPager.setCurrentItem(1, false);
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * Ends the translating state after an error or an empty result and redraws the pager. The
     * entry at the pending index is left as it is.
     */
    public void clearTranslatingState() {
        this.translating = false;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Offers the text to ACTION_SEND handlers through a chooser whose title is the text itself. If
     * no activity can be started, the exception is swallowed and nothing happens.
     */
    public void shareText(String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(Intent.createChooser(sharingIntent, text));
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Shows a dialog for the entry at position with two actions: delete that entry or delete the
     * whole history. Both update wordList, refresh the pager and rewrite WORD_LIST. Cancelling
     * restores textView's colour, black, or grey2 when it has no tag. Any exception while building
     * the dialog is swallowed, so the menu simply does not appear.
     */
    public void showItemMenu(final int position, final TextView textView) {
        try {
            final LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialoglayout = mInflater.inflate(R.layout.center_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setView(dialoglayout);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    textView.setTextColor(Voice_TranslatorActivity.this.getResources().getColor(R.color.black));
                    if (textView.getTag() == null) {
                        textView.setTextColor(Voice_TranslatorActivity.this.getResources().getColor(R.color.grey2));
                    }
                }
            });
            // setCanceledOnTouchOutside(true) is applied to the built dialog after
            // builder.setCancelable(false), so a tap outside still closes it.
            builder.setCancelable(false);
            final ViewGroup wrapper = dialoglayout.findViewById(R.id.wrapper_content);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            View del_one_btn = mInflater.inflate(R.layout.result_list_item, null, false);
            ((TextView) del_one_btn.findViewById(R.id.word)).setText(getString(R.string.del_one));
            del_one_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // The pager is moved to the page trailingItems + 1 before position, never
                    // below firstPage, and then the entry is removed only if position is within
                    // the list.
                    if (Voice_TranslatorActivity.this.adapter != null) {
                        ((VerticalViewPager) Voice_TranslatorActivity.this.findViewById(R.id.pager)).setCurrentItem(Math.max(position - (Voice_TranslatorActivity.trailingItems + 1), Voice_TranslatorActivity.firstPage));
                    }
                    if (Voice_TranslatorActivity.this.wordList != null && Voice_TranslatorActivity.this.wordList.size() > position) {
                        Voice_TranslatorActivity.this.wordList.remove(position);
                    }
                    if (Voice_TranslatorActivity.this.adapter != null) {
                        Voice_TranslatorActivity.this.adapter.notifyDataSetChanged();
                    }
                    // WORD_LIST is rebuilt from every remaining entry joined by "|". The separator
                    // is added before the blank check, so a blank entry after the first leaves an
                    // empty field. Entries without a translation are written too. onCreate filters
                    // both kinds out when it loads the list.
                    Editor editor = PreferenceManager.getDefaultSharedPreferences(Voice_TranslatorActivity.this).edit();
                    String list = "";
                    Iterator<String> it = Voice_TranslatorActivity.this.wordList.iterator();
                    while (it.hasNext()) {
                        String item = it.next();
                        if (list.length() > 0) {
                            list = list + "|";
                        }
                        if (item.trim().length() > 0) {
                            list = list + item;
                        }
                    }
                    editor.putString("WORD_LIST", list);
                    editor.commit();
                }
            });
            wrapper.addView(del_one_btn);
            View del_all_btn = mInflater.inflate(R.layout.result_list_item, null, false);
            ((TextView) del_all_btn.findViewById(R.id.word)).setText(getString(R.string.del_all));
            ((TextView) del_all_btn.findViewById(R.id.word)).setTextColor(Color.parseColor("#DC231E"));
            del_all_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // Delete all leaves only the empty placeholder at index 0, matching what
                    // onCreate builds from an empty history, and stores an empty WORD_LIST.
                    if (Voice_TranslatorActivity.this.wordList != null) {
                        Voice_TranslatorActivity.this.wordList.clear();
                        Voice_TranslatorActivity.this.wordList.add(0, "");
                    }
                    if (Voice_TranslatorActivity.this.adapter != null) {
                        Voice_TranslatorActivity.this.adapter.notifyDataSetChanged();
                        ((VerticalViewPager) Voice_TranslatorActivity.this.findViewById(R.id.pager)).setCurrentItem(Voice_TranslatorActivity.firstPage);
                    }
                    Editor editor = PreferenceManager.getDefaultSharedPreferences(Voice_TranslatorActivity.this).edit();
                    editor.putString("WORD_LIST", "");
                    editor.commit();
                }
            });
            wrapper.addView(del_all_btn);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Starts typed input. A pending slot is added and the panel is aligned to the right when the
     * source language is in right_lang_list. Right gravity replaces left only in that case.
     */
    public void openKeyboard() {
        // inputText is cleared and idle set false before the slot goes in at size - trailingItems,
        // just ahead of the trailing pages. That is the index the submit handler and resetInput
        // later address as size - (trailingItems + 1).
        this.inputText = "";
        this.idle = false;
        if (this.wordList != null) {
            this.wordList.add(this.wordList.size() - trailingItems, "new");
        }

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        findViewById(R.id.keyboard_view).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.hint)).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        ((CustomEditText) findViewById(R.id.input)).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        String[] rLangs = getResources().getStringArray(R.array.right_lang_list);
        int length = rLangs.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (getSourceLang(this).equals(rLangs[i])) {
                ((TextView) findViewById(R.id.hint)).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                ((CustomEditText) findViewById(R.id.input)).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
            } else {
                i++;
            }
        }
        // The counter stays hidden and the hint shows until the TextWatcher sees text.
        findViewById(R.id.input_count).setVisibility(View.INVISIBLE);
        findViewById(R.id.hint).setVisibility(View.VISIBLE);
        showKeyboard();
    }



    /**
     * With a progress spinner the message wraps its content so the spinner fits beside it.
     * Without one it fills the width.
     */
    public void showMessage(String msg, boolean hasProgress) {
        ((TextView) findViewById(R.id.message2)).setText(msg);
        // progress_hidden stays INVISIBLE, still taking space, while the spinner shows, and is
        // GONE otherwise. The message panel and the top panel are then made visible, and callers
        // that want the message to vanish follow with scheduleHideTopPanel.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) findViewById(R.id.message2).getLayoutParams();
        if (hasProgress) {
            findViewById(R.id.progress).setVisibility(View.VISIBLE);

            findViewById(R.id.progress_hidden).setVisibility(View.INVISIBLE);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            findViewById(R.id.progress).setVisibility(View.GONE);

            findViewById(R.id.progress_hidden).setVisibility(View.GONE);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        findViewById(R.id.message2).setLayoutParams(lp);
        findViewById(R.id.message_panel).setVisibility(View.VISIBLE);
        showTopPanel();
    }

    /**
     * Shows an untitled rating dialog with a transparent background, sized to its content. The
     * back key or the cancel image closes it without further action.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(this, R.style.AdsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.alert_rate_dialog);
        dialog.setCancelable(true);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView no = dialog.findViewById(R.id.img_dialo_cancel);
        ImageView yes = dialog.findViewById(R.id.img_dialog_ok);
        final RatingBar bar = dialog.findViewById(R.id.ratingBar);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // getRating returns a float and the cast truncates, so 3.5 stars counts as 3 and
                // only closes the dialog, while 4 or 5 also open the store page. With no rating,
                // the device vibrates with the pattern 0, 50, 50, 50, 50, 100 ms of alternating
                // wait and buzz, played once because repeat is -1, and the dialog stays open.
                int rate = (int) bar.getRating();
                if (rate == 0) {
                    Toast.makeText(Voice_TranslatorActivity.this.getApplicationContext(), "Please give rate...", Toast.LENGTH_LONG).show();
                    ((Vibrator) Voice_TranslatorActivity.this.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 50, 50, 50, 50, 100}, -1);
                } else if (rate == 1 || rate == 2 || rate == 3) {
                    dialog.dismiss();
                } else if (rate == 4 || rate == 5) {
                    dialog.dismiss();
                    Voice_TranslatorActivity.this.openPlayStore();
                }
            }
        });

    }

    /**
     * Hides the top panel and message panel 500 ms later. The runnable does not check which
     * message is showing, so a message shown within that window is hidden along with it. No hide
     * is scheduled once onDestroy has cleared handler.
     */
    public void scheduleHideTopPanel() {
        if (this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    hideTopPanel();
                }
            }, 500);
        }
    }

    /**
     * Hides both the top bar and the message panel inside it. showMessage brings both back.
     */
    public void hideTopPanel() {
        findViewById(R.id.top).setVisibility(View.GONE);
        findViewById(R.id.message_panel).setVisibility(View.GONE);

    }

    /**
     * Returns true only while firstTime is unset in this activity's private preferences, and
     * stores false at once, so onCreate shows the rate dialog on the first launch only. commit
     * already writes synchronously; apply then writes the same value again.
     */
    public boolean isFirstRun() {
        if (this.preferences.getBoolean("firstTime", true)) {
            this.preferencesEditor.putBoolean("firstTime", false);
            this.preferencesEditor.commit();
            this.preferencesEditor.apply();
            return true;
        }
        return false;
    }

    /**
     * Acts only while idle is false, so a second call for the same entry does nothing. It sets
     * idle back to true, cancels any running task and starts a TranslateTask for inputText with
     * the current source and target. With no input, the pending slot is dropped instead.
     */
    public void startTranslation() {
        if (!this.idle) {
            this.idle = true;
            // cancel(true) asks the task to stop and may interrupt its worker thread. The old
            // reference is cleared before a new task replaces it.
            if (this.translateTask != null) {
                if (!this.translateTask.isCancelled()) {
                    this.translateTask.cancel(true);
                }
                this.translateTask = null;
            }
            if (this.inputText.length() > 0) {
                // The constructor sets translating, so the mic button refuses new input until the
                // result handler or clearTranslatingState clears it.
                this.translateTask = new TranslateTask(this.inputText, getSourceLang(this), getTargetLang(this));
                this.translateTask.execute();
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
                return;
            }

            dropPendingItem();
        }
    }

    /**
     * Makes the top bar visible. showMessage calls this after filling the message panel.
     */
    public void showTopPanel() {
        findViewById(R.id.top).setVisibility(View.VISIBLE);
    }



    /**
     * Builds the free-form recognition intent once and reuses it; callers null recognizerIntent
     * when the source changes to force a rebuild. yue-HK, zh-HK and zh-yue are sent as yue, and
     * every other zh code except zh-TW as zh: zh-CN becomes zh, while zh-TW is sent unchanged. It
     * asks for partial results, at most five candidates, and sets the GET_AUDIO extras with
     * audio/AMR.
     */
    public void prepareRecognizerIntent() {
        if (this.recognizerIntent == null) {
            this.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            this.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            String sourceLang = getSourceLang(this);
            if (sourceLang.equals("yue-HK") || sourceLang.equals("zh-HK") || sourceLang.equals("zh-yue")) {
                sourceLang = "yue";
            } else if (sourceLang.startsWith("zh") && !sourceLang.equals("zh-TW")) {
                sourceLang = "zh";
            }
            this.recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLang);
            this.recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
            this.recognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.listening));
            this.recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
            this.recognizerIntent.putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR");
            this.recognizerIntent.putExtra("android.speech.extra.GET_AUDIO", true);
        }
    }

    /**
     * inputText is cleared before each attempt so an empty result can be told apart. If
     * startActivityForResult throws, recording and idle are reset, unable_load is shown and the
     * "new" slot added before the throw is dropped.
     */
    public void startSpeech() {
        this.inputText = "";
        try {
            // Without a prepared intent, nothing happens and the flags stay unchanged.
            if (this.recognizerIntent != null) {
                this.recording = true;
                this.idle = false;
                if (this.wordList != null) {
                    this.wordList.add(this.wordList.size() - trailingItems, "new");
                }

                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                    VerticalViewPager verticalViewPager = findViewById(R.id.pager);
                    // The pager scrolls to the new slot, never below firstPage, before the
                    // recognizer opens.
                    verticalViewPager.setCurrentItem(Math.max(this.adapter.getCount() - (trailingItems + 1), firstPage), true);
                }

                // Request code 300 routes the result to the speech branch of onActivityResult.
                startActivityForResult(this.recognizerIntent, 300);
            }
        } catch (Exception e) {
            this.recording = false;
            this.idle = true;
            showMessage(getString(R.string.unable_load).replace("%", getLangName(this, getSourceLang(this))), false);
            scheduleHideTopPanel();
            dropPendingItem();
        }
    }

    /**
     * Draws the source flag on both source and lang_keyboard and the target flag on target. The
     * global fallback goes through tintImage in black on a mutated copy. A real flag is set
     * directly after its colour filter is cleared, so a tint left from an earlier fallback does
     * not cover it. It also shows the source name on the input and picks the fab icon.
     */
    public void updateSourceIcons() {
        int resId = getFlagResId(this, getSourceLang(this));
        ((ImageView) findViewById(R.id.source)).clearColorFilter();
        if (resId == R.drawable.global) {
            tintImage(this, (ImageView) findViewById(R.id.source), resId, -1, R.color.black, R.color.black, false);
        } else {
            ((ImageView) findViewById(R.id.source)).setImageResource(resId);
        }
        ((ImageView) findViewById(R.id.lang_keyboard)).clearColorFilter();
        if (resId == R.drawable.global) {
            tintImage(this, (ImageView) findViewById(R.id.lang_keyboard), resId, -1, R.color.black, R.color.black, false);
        } else {
            ((ImageView) findViewById(R.id.lang_keyboard)).setImageResource(resId);
        }
        ((TextView) findViewById(R.id.lang_name_input)).setText(getLangName(this, getSourceLang(this)));
        int resId2 = getFlagResId(this, getTargetLang(this));
        ((ImageView) findViewById(R.id.target)).clearColorFilter();
        if (resId2 == R.drawable.global) {
            tintImage(this, (ImageView) findViewById(R.id.target), resId2, -1, R.color.black, R.color.black, false);
        } else {
            ((ImageView) findViewById(R.id.target)).setImageResource(resId2);
        }
        if (isSpeechSupported(this, getSourceLang(this)) && isNetworkAvailable()) {
            showStopIcon();
        } else {
            showMicIcon();
        }
    }

    /**
     * Applies the same flag lookup and global fallback to the second pair of views, source2 and
     * target2.
     */
    public void updateTargetIcons() {
        int resId = getFlagResId(this, getSourceLang(this));
        ((ImageView) findViewById(R.id.source2)).clearColorFilter();
        if (resId == R.drawable.global) {
            tintImage(this, (ImageView) findViewById(R.id.source2), resId, -1, R.color.black, R.color.black, false);
        } else {
            ((ImageView) findViewById(R.id.source2)).setImageResource(resId);
        }
        int resId2 = getFlagResId(this, getTargetLang(this));
        ((ImageView) findViewById(R.id.target2)).clearColorFilter();
        if (resId2 == R.drawable.global) {
            tintImage(this, (ImageView) findViewById(R.id.target2), resId2, -1, R.color.black, R.color.black, false);
        } else {
            ((ImageView) findViewById(R.id.target2)).setImageResource(resId2);
        }
    }

    /**
     * Returns true at the first network in getAllNetworkInfo that reports itself connected, and
     * false when none does. It checks only that some connection exists.
     */
    protected boolean isNetworkAvailable() {
        NetworkInfo[] activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        for (NetworkInfo networkInfo : activeNetworkInfo) {
            if (networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the text as both the clip label and its content, then shows msg in the message panel
     * and hides it 500 ms later.
     */
    public void copyToClipboard(String text, String msg) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(text, text));
        showMessage(msg, false);
        scheduleHideTopPanel();
    }

    /**
     * Back first closes the typing panel, which also drops the pending slot. Otherwise, unless
     * recording, it starts MainActivity without finishing this screen, since super.onBackPressed
     * is never called. While recording with the panel hidden it does nothing. Exceptions are
     * swallowed.
     */
    public void onBackPressed() {
        try {
            if (findViewById(R.id.keyboard_view).getVisibility() == View.VISIBLE) {
                closeKeyboard();
            } else if (!this.recording) {
                Intent mainscreen = new Intent(Voice_TranslatorActivity.this, MainActivity.class);
                startActivity(mainscreen);

            }
        } catch (Exception e) {
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before any findViewById, initDefaultLanguages
        // must run before updateSourceIcons reads the stored codes, and wordList must be loaded
        // and given its placeholder before the adapter is built over it.
        boolean allFilled;
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_voice_translator);
        connectionHelper = new ConnectionHelper(getApplicationContext());
        this.preferences = getPreferences(MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        // isFirstRun flips its flag immediately, so the rate dialog appears on the first launch
        // only.
        if (isFirstRun()) {
            showRateDialog();
        }

        new AdHelper(this).loadAds();
        // While this screen is in front, the volume keys adjust STREAM_MUSIC.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);


        /*
        prepare default language.
        */
        initDefaultLanguages();
        ((TextView) findViewById(R.id.message)).setText(getString(R.string.slide_to_cancel));
        ((TextView) findViewById(R.id.text_count)).setText("0");
        // The spinner's drawable is copied and mutated before it is tinted white, so other views
        // using the same drawable keep their colour.
        Drawable gDrawable = ((ProgressBar) findViewById(R.id.progress)).getIndeterminateDrawable().getConstantState().newDrawable().mutate();
        gDrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        ((ProgressBar) findViewById(R.id.progress)).setIndeterminateDrawable(gDrawable);
        // The translator helper is initialised before the speech player is created and before any
        // TranslateTask can run.
        TranslateTtsHelper.initTranslator(this);
        this.tts = new SpeechPlayer(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // density feeds the swap animations. screenWidth is the display width in pixels.
        this.density = metrics.density;
        this.screenWidth = (float) metrics.widthPixels;
        // The top panel and the speech panel start INVISIBLE, and showMessage with showTopPanel
        // reveals the top panel later.
        findViewById(R.id.top).setVisibility(View.INVISIBLE);
        findViewById(R.id.speech_panel).setVisibility(View.INVISIBLE);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Saved history is read once, here. A history of one entry has no "|" and is handled by
        // the second branch below.
        String history = defaultSharedPreferences.getString("WORD_LIST", "");
        this.wordList = new ArrayList<>();

        String[] parts;
        String item;
            if (history.contains("|")) {
                Iterator<String> it = new ArrayList<>(Arrays.asList(history.split("\\|"))).iterator();
                while (it.hasNext()) {
                    item = it.next();
                    try {
                        // Each history item is Base64-decoded, split on "|" and each field
                        // URL-decoded, so an encoded "|" in a text stays in its field. It is
                        // kept only if no field is empty, so untranslated entries, whose second
                        // field is "", are dropped on load. split discards trailing empty strings,
                        // but an empty middle field such as the one in "hi||en-US|es-ES" still
                        // shows up as "" and fails the check. An empty item decodes to a single
                        // empty field and is dropped too.
                        parts = new String(Base64.decode(item.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8").split("\\|");
                        allFilled = true;
                        for (int i = 0; i < parts.length; i++) {
                            if (URLDecoder.decode(parts[i], "UTF-8").length() == 0) {
                                allFilled = false;
                                break;
                            }
                        }
                        if (allFilled) {
                            this.wordList.add(item);
                        }
                    } catch (Exception e2) {
                        this.wordList.remove(item);
                    }
                }
            } else if (history.length() > 0) {
                // Runs the same validity check for a history that holds a single entry.
                Iterator<String> it = new ArrayList<>(Arrays.asList(history)).iterator();
                while (it.hasNext()) {
                    item = it.next();
                    try {
                        parts = new String(Base64.decode(item.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8").split("\\|");
                        allFilled = true;
                        for (int i = 0; i < parts.length; i++) {
                            if (URLDecoder.decode(parts[i], "UTF-8").length() == 0) {
                                allFilled = false;
                                break;
                            }
                        }
                        if (allFilled) {
                            this.wordList.add(item);
                        }
                    } catch (Exception e3) {
                        this.wordList.remove(item);
                    }
                }
            }
            // Only the newest 50 entries are kept, by dropping from the front where the oldest
            // sit. For example, 53 valid entries lose the 3 oldest.
            if (this.wordList.size() > 50) {
                do {
                    this.wordList.remove(0);
                }
                while (this.wordList.size() > 50);
            }
            // The placeholder is added after trimming, so it is not counted among the 50 and sits
            // at index 0.
            this.wordList.add(0, "");
            this.adapter = new TranslationPagerAdapter(this, this.wordList, (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE));
            ((VerticalViewPager) findViewById(R.id.pager)).setAdapter(this.adapter);
            ((VerticalViewPager) findViewById(R.id.pager)).setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            ((VerticalViewPager) findViewById(R.id.pager)).setCurrentItem(firstPage);
            // Checks run in order: instant app, then the RECORD_AUDIO grant,
            // speech support for the source, network, and finally no entry pending and no
            // translation running. Only when all pass does recording start.
            findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Every click is ignored while either swap animation is running.
                    if (!swapRunning && !animating) {
                        if (InstantApps.getPackageManagerCompat(Voice_TranslatorActivity.this).isInstantApp()) {
                            InstantApps.showInstallPrompt(Voice_TranslatorActivity.this, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setPackage(Voice_TranslatorActivity.this.getPackageName()), 2, null);
                        } else if (ContextCompat.checkSelfPermission(Voice_TranslatorActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (!isSpeechSupported(Voice_TranslatorActivity.this, getSourceLang(Voice_TranslatorActivity.this))) {
                                showMessage(getString(R.string.unable_load).replace("%", getLangName(Voice_TranslatorActivity.this, getSourceLang(Voice_TranslatorActivity.this))), false);
                                scheduleHideTopPanel();
                            } else if (!isNetworkAvailable()) {
                                showMessage(getString(R.string.error_internet).replace("%", getLangName(Voice_TranslatorActivity.this, getSourceLang(Voice_TranslatorActivity.this))), false);
                                scheduleHideTopPanel();
                            } else if (!idle) {
                                showMessage(getString(R.string.process_msg), false);
                                scheduleHideTopPanel();
                            } else if (translating) {
                                showMessage(getString(R.string.process_msg), false);
                                scheduleHideTopPanel();
                            } else {
                                prepareRecognizerIntent();
                                startSpeech();
                            }
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(Voice_TranslatorActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            // After an earlier denial, the app explains why it needs the
                            // permission and offers the app details settings screen instead of
                            // asking again.
                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Voice_TranslatorActivity.this, R.style.AlertDialogTheme);
                                builder.setTitle(R.string.permission_title);
                                builder.setMessage(R.string.permission_message);
                                builder.setNegativeButton(getString(R.string.not_now), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", Voice_TranslatorActivity.this.getPackageName(), null));
                                        Voice_TranslatorActivity.this.startActivity(intent);
                                    }
                                });
                                builder.create().show();
                            } catch (Exception e) {
                            }
                        } else {
                            // Request code 200 is matched in onRequestPermissionsResult, which
                            // shows hint_view when the permission is granted. Starting to record
                            // still needs another tap.
                            ActivityCompat.requestPermissions(Voice_TranslatorActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                        }
                    }
                }
            });
            findViewById(R.id.source).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the language picker with type 0 for the source. Its result comes back
                    // through request code 1.
                    if (!swapRunning && !animating && !recording && !recording) {
                        Intent myintent = new Intent(Voice_TranslatorActivity.this, TranslateLang.class);
                        myintent.putExtra("type", 0);
                        Voice_TranslatorActivity.this.startActivityForResult(myintent, 1);
                    }
                }
            });
            findViewById(R.id.target).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // type 1 opens the picker for the target. The result takes the same request
                    // code 1 path.
                    if (!swapRunning && !animating && !recording && !recording) {
                        Intent myintent = new Intent(Voice_TranslatorActivity.this, TranslateLang.class);
                        myintent.putExtra("type", 1);
                        Voice_TranslatorActivity.this.startActivityForResult(myintent, 1);
                    }
                }
            });
            updateSourceIcons();
            updateTargetIcons();

            // The keyboard icon gets a plain white tint, with no press effect.
            tintImage(this, (ImageView) findViewById(R.id.keyboard), R.drawable.keyboard, -1, R.color.white, R.color.white, false);
            findViewById(R.id.keyboard).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!swapRunning && !animating && !recording) {
                        openKeyboard();
                    }
                }
            });
            // A press that reaches keyboard_view closes the typing panel and drops the pending
            // slot. Returning false lets the event continue.
            findViewById(R.id.keyboard_view).setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    closeKeyboard();
                    return false;
                }
            });
            // Returning true only for ACTION_DOWN consumes the press, so the rest of that gesture
            // is delivered to keyboard_wrapper and does not fall through to views beneath it.
            findViewById(R.id.keyboard_wrapper).setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_DOWN;
                }
            });
            ((CustomEditText) findViewById(R.id.input)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                // The search and done actions or the Enter key submit. Returning submit lets every
                // other action fall through to default handling.
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean submit = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                    if (submit) {
                        if (inputText.trim().length() > 0) {

                            // inputText, kept current by the TextWatcher, becomes an untranslated
                            // entry in the pending slot.
                            String entry = encodeWord(inputText, "", getSourceLang(Voice_TranslatorActivity.this), getTargetLang(Voice_TranslatorActivity.this));
                            if (wordList != null) {
                                wordList.set(wordList.size() - (trailingItems + 1), entry);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (handler != null) {
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (adapter != null) {
                                            VerticalViewPager verticalViewPager = findViewById(R.id.pager);
                                            verticalViewPager.setCurrentItem(Math.max(adapter.getCount() - (trailingItems + 1), firstPage), true);
                                        }
                                        idle = false;
                                        startTranslation();
                                    }

                                }, 100);


                            }
                            // resetInput(false) hides the panel but keeps the slot and leaves idle
                            // false, so the posted runnable can translate it.
                            resetInput(false);
                        } else {
                            // Blank input closes the panel, drops the slot and restores idle.
                            closeKeyboard();
                        }
                    }
                    return submit;
                }
            });
            ((CustomEditText) findViewById(R.id.input)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            ((CustomEditText) findViewById(R.id.input)).addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Copies the text into inputText and updates the counter only while the typing
                // panel is visible, so clearing the field in resetInput does not wipe inputText.
                // The 200-character length filter caps the counter at 200.
                public void afterTextChanged(Editable s) {
                    if (findViewById(R.id.keyboard_view).getVisibility() == View.VISIBLE) {
                        inputText = s.toString();
                        int length = s.toString().length();
                        if (length > 0) {

                            findViewById(R.id.input_count).setVisibility(View.VISIBLE);
                            findViewById(R.id.hint).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.input_count).setVisibility(View.INVISIBLE);
                            findViewById(R.id.hint).setVisibility(View.VISIBLE);
                        }
                        ((TextView) findViewById(R.id.input_count)).setText("" + length);
                    }
                }
            });

            // Any stored value other than -1 shows the modeb icon, and the next toggle moves it to
            // -1.
            displayMode = defaultSharedPreferences.getInt("DISPLAY_MODE", 0);
            if (displayMode == -1) {
                tintImage(this, (ImageView) findViewById(R.id.mode), R.drawable.modea, -1, R.color.white, R.color.white, false);
            } else {
                tintImage(this, (ImageView) findViewById(R.id.mode), R.drawable.modeb, -1, R.color.white, R.color.white, false);
            }
            findViewById(R.id.mode).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (!swapRunning && !animating && !recording) {
                        // Toggles between 0 and -1, redraws the icon, stores the value and
                        // refreshes the pager.
                        displayMode = displayMode == -1 ? 0 : -1;
                        if (displayMode == -1) {
                            tintImage(Voice_TranslatorActivity.this, (ImageView) findViewById(R.id.mode), R.drawable.modea, -1, R.color.white, R.color.white, false);
                        } else {
                            tintImage(Voice_TranslatorActivity.this, (ImageView) findViewById(R.id.mode), R.drawable.modeb, -1, R.color.white, R.color.white, false);
                        }
                        Editor editor = PreferenceManager.getDefaultSharedPreferences(Voice_TranslatorActivity.this).edit();
                        editor.putInt("DISPLAY_MODE", displayMode);
                        editor.commit();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            findViewById(R.id.fab_icon).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            findViewById(R.id.btn_close_wrapper).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    findViewById(R.id.hint_view).setVisibility(View.GONE);
                }
            });
            findViewById(R.id.top_go).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (adapter != null) {
                        VerticalViewPager verticalViewPager = findViewById(R.id.pager);
                        verticalViewPager.setCurrentItem(1, true);
                    }
                }
            });

            ((TextView) findViewById(R.id.btn_close)).setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{getResources().getColor(R.color.black), getResources().getColor(R.color.white)}));
            // Swaps the stored languages at once, before any animation, so the source icons update
            // immediately. The target icons, the pager and the recognizer intent refresh when the
            // source animation starts. swapRunning and animating each cover one animation, and
            // together they block the other buttons until both animations end.
            findViewById(R.id.swap).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!swapRunning && !animating && !recording) {
                        final String sourceLang = getSourceLang(Voice_TranslatorActivity.this);
                        final String targetLang = getTargetLang(Voice_TranslatorActivity.this);
                        findViewById(R.id.swap).startAnimation(AnimationHelper.swapIconAnimation());
                        Animation animateRightToLeft = AnimationHelper.slideAnimation(true, density);
                        // hidden stays visible only until the source animation starts.
                        findViewById(R.id.hidden).setVisibility(View.VISIBLE);
                        saveSourceLang(Voice_TranslatorActivity.this, targetLang);
                        saveTargetLang(Voice_TranslatorActivity.this, sourceLang);
                        updateSourceIcons();
                        animateRightToLeft.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                                swapRunning = true;
                                findViewById(R.id.hidden).setVisibility(View.GONE);
                                updateTargetIcons();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                recognizerIntent = null;
                                prepareRecognizerIntent();
                            }

                            public void onAnimationEnd(Animation animation) {
                                swapRunning = false;
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        Animation animateLeftToRight = AnimationHelper.slideAnimation(false, density);
                        animateLeftToRight.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                                animating = true;
                            }

                            public void onAnimationEnd(Animation animation) {
                                animating = false;
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        findViewById(R.id.source).startAnimation(animateRightToLeft);
                        findViewById(R.id.target).startAnimation(animateLeftToRight);
                    }
                }
            });
            tintImage(this, (ImageView) findViewById(R.id.swap), R.drawable.ic_rotate, -1, R.color.white, R.color.white, false);
            ((ImageView) findViewById(R.id.fab)).setImageDrawable(getResources().getDrawable(R.drawable.microphone_pressed, getTheme()));
            // FIRST_START counts launches. Its missing default of 0 makes the first launch count
            // 1.
            this.launchCount = defaultSharedPreferences.getInt("FIRST_START", 0) + 1;
            Editor editor = defaultSharedPreferences.edit();
            editor.putInt("FIRST_START", this.launchCount);
            editor.commit();
    }




    /**
     * Cancels any running task and releases the speech player. Clearing handler stops new delayed
     * posts, but runnables already queued still run, and tts becomes null so later callbacks skip
     * speaking.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.speechRecognizer != null) {
            try {
                this.speechRecognizer.destroy();
            } catch (Exception e) {
            }
        }
        if (this.translateTask != null) {
            if (!this.translateTask.isCancelled()) {
                this.translateTask.cancel(true);
            }
            this.translateTask = null;
        }
        this.handler = null;
        if (this.tts != null) {
            this.tts.release();
        }
        this.tts = null;
    }

    /**
     * This also runs while the recognizer is in front. Because recording is true then,
     * onBackPressed only closes the typing panel if it is visible and never starts MainActivity.
     */
    protected void onPause() {
        super.onPause();
        if (this.recording) {
            onBackPressed();
        }
    }

    /**
     * Shows hint_view for each granted RECORD_AUDIO result of request 200. A denial does nothing,
     * and the mic button asks again on the next tap.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                    findViewById(R.id.hint_view).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Refreshes the fab icon, since the network or the source may have changed while paused, using
     * the same rule as updateSourceIcons.
     */
    public void onResume() {
        super.onResume();
        if (isNetworkAvailable() && isSpeechSupported(this, getSourceLang(this))) {
            showStopIcon();
        } else {
            showMicIcon();
        }
        // The soft keyboard is hidden unless the typing panel is open.
        if (findViewById(R.id.keyboard_view).getVisibility() != View.VISIBLE) {
            hideKeyboard();
        }
    }




    /**
     * Runs one translation. doInBackground hands the text and both languages to
     * TranslateTtsHelper.translateWithCache together with resultHandler, and the outcome comes
     * back as a Message: what 0 with a translate string is a success, and any other what is an
     * error. The handler writes the pending slot and the WORD_LIST preference on the main thread.
     */
    public class TranslateTask extends AsyncTask<Void, Integer, Boolean> {
        long startTime = 0;
        String text;
        String sourceLang;
        String targetLang;
        Handler resultHandler;

        public TranslateTask(String text, String source, String target) {
            this.text = text;
            this.sourceLang = source;
            this.targetLang = target;
            // Setting translating here, on the calling main thread, blocks the mic button before
            // execute is even called.
            translating = true;
            // Built without a looper argument, the handler binds to the thread that creates the
            // task, the main thread here, so handleMessage may update views and wordList.
            this.resultHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        // Any non-zero what is a failure. With an error string, -5 shows error_len
                        // and other codes show error_msg. Every failure clears the translating
                        // state, and the pending slot keeps its untranslated entry.
                        if (msg.what != 0) {
                            if (msg.getData().getString("error") != null) {
                                if (msg.what != -5) {
                                    showMessage(getString(R.string.error_msg), false);
                                    scheduleHideTopPanel();
                                } else {
                                    showMessage(getString(R.string.error_len), false);
                                    scheduleHideTopPanel();
                                }
                            }
                            clearTranslatingState();
                            return;
                        } else if (msg.getData().getString("translate") != null) {
                            String translate = msg.getData().getString("translate");
                            translated = true;
                            // The completed entry carries both the original text and the
                            // translation, with the languages captured when the task was created.
                            String entry = Voice_TranslatorActivity.encodeWord(text, translate, sourceLang, targetLang);

                            // Speech plays only when a player exists and the target is not on the
                            // no-sound list. The loading message then shows with the spinner, with
                            // % replaced by the target's name.
                            if (!(tts == null || !hasSound(Voice_TranslatorActivity.this, targetLang))) {
                                tts.speak(translate, targetLang, 1.0f);
                                showMessage(getString(R.string.loading).replace("%", getLangName(Voice_TranslatorActivity.this, getTargetLang(Voice_TranslatorActivity.this))), true);

                            }
                            if (wordList != null) {
                                // Writes to size - (trailingItems + 1), the index the untranslated
                                // entry was written to before the task started.
                                wordList.set(wordList.size() - (trailingItems + 1), entry);
                            }
                            translating = false;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            Editor editor = PreferenceManager.getDefaultSharedPreferences(Voice_TranslatorActivity.this).edit();
                            // Rebuilds WORD_LIST from wordList, skipping blank items, including
                            // the placeholder.
                            String list = "";


                            Iterator<String> it = wordList.iterator();
                            while (it.hasNext()) {
                                String item = it.next();
                                if (item.trim().length() > 0) {
                                    if (list.length() > 0) {
                                        list = list + "|";
                                    }
                                    try {
                                        // An item is kept only if its second field, the
                                        // translation, URL-decodes to non-empty text, and items
                                        // that fail to decode are skipped. The separator is added
                                        // before this check, so items "", A, P and B, where P is
                                        // untranslated, give "A||B". onCreate drops the empty
                                        // middle item on load.
                                        if (URLDecoder.decode(new String(Base64.decode(item.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8").split("\\|")[1], "UTF-8").length() > 0) {
                                            list = list + item;
                                        }
                                    } catch (Exception e2) {
                                    }
                                }
                            }
                            editor.putString("WORD_LIST", list);
                            editor.commit();


                            return;
                        } else {
                            // A success code without a translate string is treated as an empty
                            // result and only clears the translating state.
                            clearTranslatingState();
                            return;
                        }
                    } catch (Exception e3) {
                        return;
                    }
                }
            };
        }

        protected void onPreExecute() {
        }

        /**
         * Runs on a worker thread. It returns false without calling the helper if the task was
         * already cancelled, and false if the helper throws an exception or a
         * NoClassDefFoundError. A true result only means the call returned; the translation itself
         * arrives through resultHandler.
         */
        public Boolean doInBackground(Void... params) {
            startTime = System.currentTimeMillis();
            try {
                if (isCancelled()) {
                    return false;
                }
                TranslateTtsHelper.translateWithCache(this.text, this.sourceLang, this.targetLang, Voice_TranslatorActivity.this, this.resultHandler);
                return true;
            } catch (Exception e) {
            } catch (NoClassDefFoundError e2) {
            }
            return false;
        }

        /**
         * Runs on the main thread and is not called for a cancelled task. A false result shows
         * error_internet and clears the translating state.
         */
        public void onPostExecute(Boolean result) {
            try {
                if (!result) {
                    showMessage(getString(R.string.error_internet), false);
                    scheduleHideTopPanel();
                    clearTranslatingState();
                }
                // This clears only the task's own field. The handler object already passed to the
                // helper stays reachable from there.
                this.resultHandler = null;
            } catch (Exception e) {
            } catch (NoClassDefFoundError e2) {
            }
            super.onPostExecute(result);
        }

        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
