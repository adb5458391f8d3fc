/*
 * Translates typed text between two languages picked from parallel name and code lists by calling
 * the public Google translate endpoint, then shows the joined result. Each spinner choice is saved
 * to default preferences and copied into the shared LanguageState codes. translate() reads those
 * codes to build the request URL, and the speech engine reads them to pick a voice. A search tap
 * checks text length and connectivity, then TranslateTask downloads off the main thread and, back
 * on the main thread, parses, displays and records the result through DbHelper. The screen also
 * copies, shares, speaks and swaps texts and languages, and routes back navigation through
 * interstitial ads.
 */
package com.ab.translate.translator.video.all.language.translate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import httpclient.HttpClient;

import com.ab.translate.translator.video.all.Ads.AdHelper;
import com.ab.translate.translator.video.all.Ads.InterstitialAdHelper;
import com.ab.translate.translator.video.all.Ads.InterstitialAds;
import com.ab.translate.translator.video.all.language.translate.history.HistoryActivity;
import com.ab.translate.translator.video.all.notification.Myapplication;
import com.abstlabs.cameraphototranslator.R;

import analytics.AnalyticsHelper;

import historydb.DbHelper;
import historydb.HistoryAdapter;
import historydb.HistoryItem;

import connectivity.AdManager;
import connectivity.ConnectivityChecker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import httprequest.HttpRequest;

import httpresponse.HttpResponse;

import org.json.JSONArray;

/**
 * Acts as its own click, text-change and editor-action listener. onClick only reacts to the search
 * button; the other buttons get their own anonymous listeners in onCreate. The TextWatcher and
 * editor-action callbacks do nothing.
 */
public class TransLangActivity extends AppCompatActivity
        implements View.OnClickListener,
        TextWatcher,
        TextView.OnEditorActionListener {

    ProgressBar progressBar;

    ImageView searchButton;
    EditText inputText;
    TextView outputView;
    /**
     * Compared against requestCode in onActivityResult to recognise speech-recognition results; a
     * case label needs a constant, so this must stay a final int.
     */
    private final int speechRequestCode = 100;
    private SharedPreferences prefs;
    private ClipboardManager clipboard;
    private Locale locale;
    private Vibrator vibrator;
    /**
     * Static and reassigned on every onCreate, so all instances share whichever manager was
     * created last.
     */
    public static AdManager adManager;


    private DbHelper dbHelper;

    private HistoryAdapter historyAdapter;

    /**
     * Starts empty but is replaced by the list DbHelper loads, and that list is handed to
     * historyAdapter.
     */
    private ArrayList<HistoryItem> historyList;


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Parallel to languageCodes by index; both hold 161 entries, and a spinner position indexes
     * both. Inserting or reordering an entry here without the same change in languageCodes
     * mislabels languages and shifts the saved positions. Index 35 is English and index 132 is
     * Spanish, the default left and right selections.
     */
    private static final String[] languageNames = {
            "Afrikaans", "Aghem", "Akan", "Amharic", "Albanian",
            "Arabic", "Armenian", "Assamese", "Asu", "Bafia",
            "Azerbaijani", "Basaa", "Bemba", "Bena", "Bambara",
            "Basque", "Bengali", "Breton", "Bodo", "Bosnian", "Belarusian",
            "Bulgarian", "Burmese", "Catalan", "Chiga",
            "Cherokee", "Chinese Simplified", "Chinese Traditional",
            "Central Morocco Tamazight",
            "Cornish", "Croatian", "Czech",
            "Danish", "Dutch", "Duala",
            "English", "Embu", "Ewe", "Ewondo",
            "Esperanto", "Estonian",
            "Filipino", "Finnish", "Fulah", "Faroese", "French",
            "Galician", "Georgian", "German", "Greek",
            "Gujarati", "Ganda", "Gusii", "Haitian Creole", "Hebrew", "Hindi", "Hausa", "Hawaiian", "Hungarian",
            "Icelandic", "Indonesian", "Igbo", "Irish", "Italian", "Lingala", "Langi",
            "Jola-Fonyi", "Japanese", "Kannada", "Korean", "Kwasio", "Konkani",
            "Khmer", "Kalenjin", "Kalaallisut", "Kazakh", "Kikuyu", "Koyra Chiini", "Kabuverdianu", "Kabyle", "Kamba",
            "Latin", "Latvian", "Lithuanian", "Luba-Katanga", "Luo", "Luyia",
            "Marathi", "Malayalam", "Mundang", "Makhuwa-Meetto", "Malagasy", "Morisyen", "Meru", "Masai", "Makonde", "Machame",
            "Manx", "Macedonian", "Malay", "Maltese", "Nama", "North Ndebele", "Nepali", "Nuer", "Nyankole", "Norwegian",
            "Oromo", "Oriya", "Punjabi", "Persian", "Polish", "Pashto", "Portuguese",
            "Romansh", "Rundi", "Rombo", "Romanian", "Russian", "Rwanda", "Rwa",
            "Samburu", "Sangu", "Sena", "Sango", "Sinhala", "Shona", "Somali", "Swiss German",
            "Serbian", "Slovak", "Slovenian", "Spanish", "Shambala", "Sichuan Yi", "Swahili", "Swedish",
            "Teso", "Tigrinya", "Tongan", "Tamil", "Telugu", "Thai", "Turkish", "Tasawaq",
            "Tachelhit", "Taita", "Tibetan", "Ukrainian", "Urdu", "Uzbek", "Uganda",
            "Vai", "Vietnamese", "Vunjo", "Welsh", "Yiddish", "Yangben", "Yoruba", "Zarma", "Zulu"
    };


    /**
     * Sent unchanged as the sl and tl URL parameters and used whole as the Locale language for
     * speech, so each entry must sit at the same index as its name. Examples: index 35 is "en" and
     * index 132 is "es".
     */
    private static final String[] languageCodes = {
            "af", "agq", "ak", "am", "sq",
            "ar", "hy", "as", "asa", "ksf",
            "az", "bas", "bem", "bez", "bm",
            "eu", "bn", "br", "brx", "bs",
            "be", "bg", "my", "ca", "cgg",
            "chr", "zh-CN", "zh-TW", "tzm",
            "kw", "hr", "cs", "da", "nl",
            "dua", "en", "ebu", "ee", "ewo",
            "eo", "et", "fil", "fi", "ff",
            "fo", "fr", "gl", "ka", "de",
            "el", "gu", "lg", "guz", "ht",
            "iw", "hi", "ha", "haw", "hu", "is",
            "id", "ig", "ga", "it", "ln", "lag",
            "dyo", "ja", "kn", "ko", "nmg", "kok",
            "km", "kln", "kl", "kk", "ki", "khq",
            "kea", "kab", "kam", "la", "lv",
            "lt", "lu", "luo", "luy",
            "mr", "ml", "mua", "mgh", "mg", "mfe",
            "mer", "mas", "kde", "jmc", "gv",
            "mk", "ms", "mt", "naq", "nd",
            "ne", "nus", "nyn", "nb",
            "om", "or", "pa", "fa", "pl", "ps", "pt",
            "rm", "rn", "rof", "ro", "ru", "rw_RW", "rwk",
            "saq", "sbp", "seh", "sg", "si", "sn", "so", "gsw",
            "sr", "sk", "sl", "es", "ksb", "ii", "sw", "sv",
            "teo", "ti", "to", "ta", "te", "th", "tr", "twq",
            "shi", "dav", "bo", "uk", "ur", "uz", "xog",
            "vai", "vi", "vun", "cy", "yi", "yav", "yo", "dje", "zu"
    };

    private String sourceLang;
    private String targetLang;

    private Context appContext;
    private TextToSpeech textToSpeech;

    /**
     * Activity-private preferences, a separate file from the default preferences. Its "firstTime"
     * key is independent of the key of the same name used in onCreate and drives only
     * isFirstLaunch.
     */
    SharedPreferences langPrefs;
    SharedPreferences.Editor langPrefsEditor;

    /**
     * Reads the chosen UI language, for example "English (en)", extracts the code between the
     * parentheses, and applies it to the application resources. The Locale is also kept so
     * onConfigurationChanged can apply it again.
     */
    private void applySavedLocale() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        LanguageState.localeCode = prefs.getString(getString(R.string.sp_key_selectlanguage), "English (en)");
        // Trace for "English (en)": the text after "(" is "en)", and the next line cuts at ")" to
        // leave "en". A value without ")" makes substring throw; the try in onCreate swallows
        // that, leaving locale null.
        LanguageState.localeCode = LanguageState.localeCode.substring(LanguageState.localeCode.indexOf("(") + 1);
        LanguageState.localeCode = LanguageState.localeCode.substring(0, LanguageState.localeCode.indexOf(")"));
        System.out.println(LanguageState.localeCode);
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // Sets the deprecated locale field directly, so the language takes effect through
        // updateConfiguration below and not through a context wrapper.
        configuration.locale = new Locale(LanguageState.localeCode);
        locale = new Locale(LanguageState.localeCode);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // On the first launch the flag is absent, so the default preferences are wiped before the
        // flag is written. The wipe also erases any saved spinner positions and the stored UI
        // language.
        boolean firstTime = defaultPrefs.getBoolean("firstTime", false);
        if (!firstTime) {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.edit().clear().commit();
            SharedPreferences.Editor edit = defaultPrefs.edit();
            edit.putBoolean("firstTime", true);
            edit.commit();
        }
        // Locale errors are deliberately ignored so the screen still opens with the system
        // language.
        try {
            applySavedLocale();
        } catch (Exception e) {

        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lang_translate);


        // Register connectivity checker
        ConnectivityChecker.register(this);

        // Create Ad Manager
        adManager = new AdManager(getApplicationContext());

        // Must be set up before the first search tap, because isFirstLaunch uses both fields.
        langPrefs = getPreferences(MODE_PRIVATE);
        langPrefsEditor = langPrefs.edit();

        // Banner ads load only for non-premium users; the interstitial paths below check their own
        // enabled flags instead.
        if (!AdManager.isPremium()) {
            AdHelper adHelper = new AdHelper(this);
            adHelper.loadAds();
        }

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        ImageView back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        appContext = getApplicationContext();


        historyList = new ArrayList<HistoryItem>();
        dbHelper = new DbHelper(this);
        // The loaded list replaces the empty one created just above.
        historyList = dbHelper.loadHistory();
        historyAdapter = new HistoryAdapter(this, historyList);


        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

        Spinner spinner = findViewById(R.id.spinner);
        LangSpinnerAdapterAlt adapter = new LangSpinnerAdapterAlt(this,
                android.R.layout.simple_dropdown_item_1line, languageNames);
        spinner.setAdapter(adapter);
        // Restores the last left position, defaulting to 35 (English). Setting the selection makes
        // Android call onItemSelected once after layout, which is what first sets
        // LanguageState.sourceCode on startup.
        spinner.setSelection(prefs.getInt("Leftposition", 35));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboard();
                // Child 0 is the collapsed spinner's view; it is recoloured white here after the
                // adapter has painted it black.
                TextView tv = (TextView) adapterView.getChildAt(0);
                if (tv != null) {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }
                SharedPreferences.Editor editor = prefs.edit();
                // Saves both the code and the position: the position restores the spinner, and the
                // code is what the request uses.
                editor.putString("Left", languageCodes[i]);
                editor.putInt("Leftposition", i);
                editor.apply();
                sourceLang = languageNames[i];
                LanguageState.sourceCode = languageCodes[i];
                // Reads back the code just written, so LanguageState.sourceCode ends as
                // languageCodes[i]. An empty read falls back to storing index 35, the English code
                // "en".
                String passed = prefs.getString("Left", "");

                if (passed.equalsIgnoreCase("")) {
                    editor.putString("Left", languageCodes[35]);
                    editor.apply();
                } else {
                    LanguageState.sourceCode = passed;
                    Log.d(passed, passed);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Spinner spinner2 = findViewById(R.id.spinner1);

        LangSpinnerAdapter adapter2 = new LangSpinnerAdapter(this, android.R.layout.simple_dropdown_item_1line, languageNames);
        spinner2.setAdapter(adapter2);
        // Restores the last right position, defaulting to 132 (Spanish); the initial selection
        // callback sets LanguageState.targetCode.
        spinner2.setSelection(prefs.getInt("Rightposition", 132));
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboard();
                TextView tv = (TextView) adapterView.getChildAt(0);
                if (tv != null) {
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Right", languageCodes[i]);
                editor.putInt("Rightposition", i);
                editor.apply();
                targetLang = languageNames[i];
                String passed = prefs.getString("Right", "");
                if (passed.equalsIgnoreCase("")) {
                    editor.putString("Right", languageCodes[132]);
                    editor.apply();
                } else {
                    // Unlike the left listener, the target code is set only here, from the saved
                    // value, not before the read-back.
                    LanguageState.targetCode = passed;

                    Log.d("slected language = " + LanguageState.sourceCode, LanguageState.targetCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        searchButton = findViewById(R.id.btnSearch);
        inputText = findViewById(R.id.etInput);

        String source = "";
        Intent intent = getIntent();
        // The extra named "data" can seed the input from the calling screen. When it is absent,
        // getStringExtra returns null and setText shows an empty field.
        source = intent.getStringExtra("data");
        inputText.setText(source);
        outputView = findViewById(R.id.tvOutput);
        progressBar = findViewById(R.id.progressBar1);

        searchButton.setOnClickListener(this);
        inputText.addTextChangedListener(this);
        inputText.setOnEditorActionListener(this);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Tints the progress spinner white with MULTIPLY so it shows on the dark background.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        findViewById(R.id.btn_clean_edittext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                inputText.setText("");
                outputView.setText("");
            }
        });
        findViewById(R.id.btn_clean_textoftv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                outputView.setText("");
            }
        });
        findViewById(R.id.btnCopyTextofetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means whitespace-only input counts as empty and is not copied.
                if (inputText.getText().toString().trim().equals("")) {
                    showToast("No Text Available To Copy");
                } else {
                    ClipData clip = ClipData.newPlainText("text", inputText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    showToast("Text Copied");
                }
            }
        });
        findViewById(R.id.btnToSpeachofetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransLangActivity.this.speakSourceText();
            }
        });


        findViewById(R.id.btnCopytv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (outputView.getText().toString().trim().equals("")) {
                    showToast("No Text Available To Copy");
                } else {
                    // Fetches the clipboard service again instead of using the field; both refer
                    // to the same system service.
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Text Label", outputView.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    showToast("Text Copied");
                }
            }
        });
        findViewById(R.id.btnToSpeachtv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakTargetText();

            }
        });
        // Shares the translated text through the system chooser; the subject comes from a string
        // resource, and the chooser title is the app name.
        findViewById(R.id.btnSharetv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getResources().getString(R.string.share_transllate);

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, outputView.getText().toString());
                startActivity(Intent.createChooser(sharingIntent,
                        getResources().getString(com.tapjoy.sdk.R.string.app_name)));
            }
        });

        findViewById(R.id.btnwhatShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Targets a single messaging package and shows a toast when it is not installed,
                // so startActivity is not called for a missing app.
                if (isPackageInstalled("com.whatsapp")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, outputView.getText().toString());
                    startActivity(sendIntent);
                } else {

                    Toast.makeText(TransLangActivity.this, "App Not Found.!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Swapping the selections triggers both spinners' listeners, which save the new positions
        // and update both LanguageState codes.
        findViewById(R.id.switch_lang_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int left = spinner.getSelectedItemPosition();
                int right = spinner2.getSelectedItemPosition();

                spinner.setSelection(right);
                spinner2.setSelection(left);
            }
        });


        findViewById(R.id.btnhistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the saved history screen; this activity stays on the back stack.
                startActivity(new Intent(TransLangActivity.this, HistoryActivity.class));

            }
        });


    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
    /**
     * Releases the database helper, the history adapter and the last speech engine before the
     * superclass tears down the activity.
     */
    @Override
    public void onDestroy() {
        dbHelper.close();
        historyAdapter.release();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Opens the store listing for this package. If no app handles the link,
     * ActivityNotFoundException is caught and a toast is shown.
     */
    private void openPlayStore() {
        String playstore_uri = "http://play.google.com/store/apps/details?id=" + getPackageName();
        Uri uri = Uri.parse(playstore_uri);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find playstore app", Toast.LENGTH_LONG).show();
        }
    }

    protected void speakSourceText() {

        // A new engine is created on every press and replaces the field, after the previous one
        // is shut down. Speaking happens only once onInit reports success asynchronously, and
        // onDestroy shuts down the last engine.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(TransLangActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    // The code is passed whole as the Locale language, so a code with a region
                    // part such as "zh-CN" is not split into language and country. Missing or
                    // unsupported data shows a toast instead of speaking.
                    int result = textToSpeech.setLanguage(new Locale(LanguageState.sourceCode));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result ==

                            TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        showToast(getResources().getString(R.string.language_not_supported));
                    } else {

                        speakInputText();
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }

            }
        });


    }

    private void speakInputText() {

        textToSpeech.speak(inputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

    }

    protected void speakOutputText() {

        textToSpeech.speak(outputView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

    }

    /**
     * Same engine lifecycle as speakSourceText, but uses the target code and speaks the output
     * view through speakOutputText.
     */
    protected void speakTargetText() {

        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(TransLangActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = textToSpeech.setLanguage(new Locale(LanguageState.targetCode));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result ==

                            TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        showToast(getResources().getString(R.string.language_not_supported));
                    } else {
                        speakOutputText();
                    }
                } else {
                    Log.e("TTS", "Initilization Failed!");
                }

            }
        });


    }

    /**
     * URL-encodes the text as UTF-8 and builds a GET URL from the current LanguageState codes. For
     * example, "hi there" becomes q=hi+there, and with en to es the URL carries sl=en&tl=es. The
     * declared exception can only come from encode, and the fixed "UTF-8" name is always
     * supported.
     */
    public void translate(String text) throws UnsupportedEncodingException {
        String query = "";

        query = URLEncoder.encode(text, "UTF-8");

        String url = "";

        // dt=t asks for translated segments only, which is the nested shape that
        // TranslateTask.onPostExecute parses.
        url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl="
                + LanguageState.sourceCode + "&tl="
                + LanguageState.targetCode
                + "&dt=t&ie=UTF-8&oe=UTF-8&q="
                + query;

        TranslateTask transtask = new TranslateTask();
        transtask.execute(url);

    }

    /**
     * Hides the soft keyboard only when some view has focus, because it needs that view's window
     * token; otherwise nothing happens.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns true exactly once per install of the activity preferences, and flips the flag at the
     * same time. Calling it therefore changes state, and onClick relies on that single true.
     * commit writes synchronously; the following apply repeats the same write.
     */
    public boolean isFirstLaunch() {
        if (langPrefs.getBoolean("firstTime", true)) {
            langPrefsEditor.putBoolean("firstTime", false);
            langPrefsEditor.commit();
            langPrefsEditor.apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always navigates to MainActivity instead of finishing. When interstitials are enabled, it
     * tries three ad sources in order: the loaded InterstitialAds, then the Myapplication ad, then
     * the helper SDK. Each one starts the intent itself after showing the ad; if none is ready,
     * the intent starts directly.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        if(Myapplication.isInterstitialEnabled()) {
            if(InterstitialAds.isLoaded()) {
                InterstitialAds.showThenStart(this, in, false);
            } else if(Myapplication.isAdLoaded()) {
                Myapplication.showAdThenStart(this, in, false);
            } else if(InterstitialAdHelper.initYodoSdk(this)) {
                InterstitialAdHelper.showAdThenStart(this, in, false);
            } else {
                startActivity(in);
            }
        } else {
            startActivity(in);
        }
    }

    /**
     * Every click that reaches here vibrates for 30 ms, but only the search button does more.
     */
    public void onClick(View v) {
        hideKeyboard();
        vibrator.vibrate(30);
        if (v.getId() == R.id.btnSearch) {
            // On the very first search tap, the rating dialog is shown instead of translating, so
            // that tap produces no translation.
            if (isFirstLaunch()) {
                showRatingDialog();
            } else {

                // Accepts 1 to 1499 characters; untrimmed length is used, so whitespace-only text
                // is sent.
                if (inputText.getText().toString().length() <= 0) {
                    showToast(getResources().getString(R.string.enter_text));
                } else if (inputText.getText().toString().length() >= 1500) {
                    showToast(getResources().getString(R.string.text_limkt_over));
                } else {
                    if (isNetworkAvailable(this)) {
                        try {
                            translate(inputText.getText().toString());
                        } catch (Exception ex) {
                        }
                    } else {
                        showToast("Check Internet Connection");
                    }
                }
            }
        }
    }

    /**
     * Connected only when an active network exists and reports itself connected.
     * getActiveNetworkInfo is called twice, so both calls must see the network.
     */
    public boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager)
                c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Only requestCode 100 is handled; other codes fall through the switch untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case speechRequestCode: {

                // Takes the first entry of the recognizer's result list and replaces the whole
                // input with it.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    inputText.setText(result.get(0));

                }
                break;
            }

        }
    }

    /**
     * Runs downloadTranslation on a background thread, then parses and displays the result on the
     * main thread. onPreExecute shows the progress bar, and onPostExecute always hides it again.
     */
    private class TranslateTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... urls) {
            String jsonfeed = downloadTranslation(urls[0]);
            return jsonfeed;
        }

        protected void onPostExecute(final String result) {
            // The sentinel matches only when downloadTranslation failed before reading anything. A
            // non-200 status returns an empty string, which fails in the JSON parse below and is
            // logged.
            if (result.equals("[\"ERROR\"]")) {
                Toast.makeText(getBaseContext(),
                        getResources().getString(R.string.connectionfail),
                        Toast.LENGTH_LONG).show();
            } else {
                try {

                    // When enabled, an interstitial is shown before parsing, taking the first
                    // available of the same three sources used in onBackPressed; if none is ready,
                    // no ad appears.
                    if(Myapplication.isInterstitialEnabled()) {
                        if(InterstitialAds.isLoaded()) {
                            InterstitialAds.show(TransLangActivity.this);
                        } else if(Myapplication.isAdLoaded()) {
                            Myapplication.showAd(TransLangActivity.this);
                        } else if(InterstitialAdHelper.initYodoSdk(TransLangActivity.this)) {
                            InterstitialAdHelper.showInterstitial(TransLangActivity.this);
                        }
                    }

                    // The first element is an array of segments, and element 0 of each segment is
                    // the translated piece. Example: [[["Hola ","Hello "],["mundo","world"]]]
                    // yields "Hola mundo".
                    JSONArray jsonarray = new JSONArray(result);
                    String translationSet = "";
                    for (int i = 0; i < jsonarray.getJSONArray(0).length(); i++) {
                        translationSet += jsonarray.getJSONArray(0)
                                .getJSONArray(i).getString(0);
                    }


                    vibrator.vibrate(100);

                    outputView.setText(translationSet);
                    // History is saved only for a non-empty translation, and it uses the input as
                    // it reads now, which may have been edited since the request started.
                    if (translationSet.length() > 0) {
                        dbHelper.addHistory(inputText.getText().toString(), translationSet,
                                LanguageState.sourceCode, LanguageState.targetCode);
                    }
                } catch (Exception e) {
                    // Any parse or ad failure ends here, so the output view keeps its previous
                    // text.
                    Log.d("JSONFeedTask", e.getLocalizedMessage());
                }
            }
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the concatenated body on status 200, an empty string on any other status, and the
     * "[\"ERROR\"]" sentinel after an exception. Must run off the main thread, which is why only
     * TranslateTask calls it.
     */
    public String downloadTranslation(String url) {
        StringBuilder json = new StringBuilder();
        try {
            HttpRequest httpRequest = new HttpRequest(url);
            HttpClient client = new HttpClient();
            HttpResponse response = client.execute(httpRequest);
            if (response.getStatus().getCode() == 200) {
                InputStream inputStream = response.getBody().getContent();
                // Decodes with the platform default charset; the endpoint is asked for UTF-8
                // through oe=UTF-8.
                BufferedReader bReader = new BufferedReader(
                        new InputStreamReader(inputStream));

                String line = null;
                try {
                    // readLine drops line terminators, so the lines are joined without separators;
                    // JSON parsing does not depend on them.
                    while ((line = bReader.readLine()) != null) {
                        json.append(line);
                    }
                } finally {
                    // Closes the stream even if reading fails; the exception then still reaches
                    // the outer catch.
                    inputStream.close();
                }
            } else {
                Log.d("JSON", "Failed to download file");
            }
        } catch (Exception e) {
            Log.d("readJSONFeed", e.getLocalizedMessage());
            // The sentinel is appended to whatever was already read, so a failure partway through
            // the body yields text that does not equal the sentinel alone.
            json.append("[\"ERROR\"]");
        }
        return json.toString();
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a cancelable rating dialog with a transparent background. The buttons decide whether
     * to dismiss it or open the store.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this, R.style.AdsDialog); //Contructing the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setContentView(R.layout.alert_rate_dialog);
        dialog.setCancelable(true);
        dialog.show();
        // setLayout is applied after show(), when the dialog window exists, to size it to its
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);  //Controlling width and height.
        ImageView btn_cancel = dialog.findViewById(R.id.img_dialo_cancel);
        ImageView btn_rate = dialog.findViewById(R.id.img_dialog_ok);
        final RatingBar bar = dialog.findViewById(R.id.ratingBar);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast drops fractions, so 4.5 stars counts as 4 and still opens the store; 0
                // keeps the dialog open and asks for a rating.
                int value = (int) bar.getRating();
                switch (value) {
                    case 0:
                        Toast.makeText(getApplicationContext(), "Please give rate...", Toast.LENGTH_LONG).show();
                        Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // Alternates wait and vibrate durations in milliseconds, starting with a 0
                        // ms wait; -1 plays the pattern once without repeating.
                        long[] pattern = {0, 50, 50, 50, 50, 100};
                        v2.vibrate(pattern, -1);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        dialog.dismiss();
                        break;
                    case 4:
                    case 5:
                        dialog.dismiss();
                        openPlayStore();
                        break;


                    default:
                        break;
                }
            }
        });
    }

    /**
     * Applies the saved locale again after any configuration change, so a system change does not
     * revert the chosen language. It also sets the JVM default. When applySavedLocale failed,
     * locale is null and nothing is applied.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (locale != null) {
            config.locale = locale;
            Locale.setDefault(locale);
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * The TextWatcher callbacks are empty, so typing triggers nothing until the search button is
     * tapped.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Uses getPackageInfo as an existence test: NameNotFoundException means the package is absent.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returning false leaves the keyboard action to the default handling, so the keyboard action
     * key does not start a translation.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens an analytics session and records this screen on every start, including returns from
     * other activities.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsHelper.startSession(this);
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Renders both the collapsed view and the drop-down rows in black. The drop-down uses getView,
     * so both share the simple_dropdown_item_1line layout; the right spinner's listener then
     * repaints the collapsed child white.
     */
    private class LangSpinnerAdapter extends ArrayAdapter<String> {

        public LangSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Calls getView instead of super.getDropDownView, so drop-down rows are built from the
            // same resource as the collapsed view.
            View v = super.getView(position, convertView, parent);


            TextView textView = v.findViewById(android.R.id.text1);

            //set the color
            textView.setTextColor(Color.BLACK);
            return v;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            TextView textView = v.findViewById(android.R.id.text1);

            //set the color
            textView.setTextColor(Color.BLACK);
            return v;
        }
    }

    /**
     * Identical in behaviour to LangSpinnerAdapter and used only for the left spinner, whose
     * listener likewise repaints the collapsed child white.
     */
    private class LangSpinnerAdapterAlt extends ArrayAdapter<String> {

        public LangSpinnerAdapterAlt(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Like the other adapter, builds drop-down rows through getView, so both spinners'
            // lists look the same.
            View v = super.getView(position, convertView, parent);


            TextView textView = v.findViewById(android.R.id.text1);

            //set the color
            textView.setTextColor(Color.BLACK);
            return v;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            TextView textView = v.findViewById(android.R.id.text1);

            //set the color
            textView.setTextColor(Color.BLACK);
            return v;
        }
    }
}
