/*
 * Drives TransLangActivity through its buttons under Robolectric. Each test builds a fresh
 * activity, idles the main looper, then reads what the activity leaves behind: the shared
 * LanguageState codes, toasts, dialogs and started intents. Translations come from a web endpoint
 * on a background task, so the tests wait for them with Host.waitFor. The private inner
 * TranslateTask is reached by reflection.
 */
package com.ab.translate.translator.video.all.language.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.abstlabs.cameraphototranslator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class TransLangActivityTest {
    private TransLangActivity activity;
    private EditText input;
    private TextView output;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TransLangActivity.class).setup().get();
        // Runs the work the activity posted during setup, such as the spinner selection callbacks
        // that set the language codes, before any test reads them.
        ShadowLooper.idleMainLooper();
        input = activity.findViewById(R.id.etInput);
        output = activity.findViewById(R.id.tvOutput);
    }

    private void search() {
        activity.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void translatesTypedTextThroughTheWebEndpoint() {
        assertEquals("en", LanguageState.sourceCode);
        assertEquals("es", LanguageState.targetCode);
        input.setText("hello world");
        search();
        // In a fresh activity the first search only opens a dialog, so the output is cleared and
        // the search is repeated to get a real translation.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        output.setText("");
        search();
        // The translation arrives from a background task, so the main looper is pumped until the
        // output fills; by then the progress bar is hidden.
        Host.waitFor(() -> output.getText().length() > 0);
        assertEquals("hola Mundo", output.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        // Marking es as available lets the engine take the target language. Firing the init
        // callback by hand makes the activity's pending speech run.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        activity.findViewById(R.id.btnToSpeachtv).performClick();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hola Mundo", engine.getLastSpokenText());
        assertEquals("es", engine.getCurrentLanguage().getLanguage());
        // Copy puts the output on the clipboard, and share starts a chooser whose wrapped intent
        // carries the output as EXTRA_TEXT. btnwhatShare only toasts "App Not Found.!" because no
        // matching app is installed on the host.
        activity.findViewById(R.id.btnCopytv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola Mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.btnSharetv).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("hola Mundo", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.btnwhatShare).performClick();
        assertEquals("App Not Found.!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_clean_edittext).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("", output.getText().toString());
    }

    @Test
    public void aPairTheEndpointCannotTranslateLeavesTheOutput() {
        // Selects German by name through the adapter, making a pair the endpoint cannot translate;
        // the selection callback runs only after the looper idles.
        Spinner target = activity.findViewById(R.id.spinner1);
        target.setSelection(((ArrayAdapter<String>) target.getAdapter()).getPosition("German"));
        ShadowLooper.idleMainLooper();
        // isFirstLaunch is called before the first search here, unlike the first test, where the
        // first click only opened a dialog.
        activity.isFirstLaunch();
        output.setText("before");
        input.setText("hello");
        search();
        // The output is expected not to change, so completion is detected by the progress bar
        // hiding; a failed answer leaves "before" in place.
        Host.waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals("before", output.getText().toString());
    }

    @Test
    public void onlyInputOfOneTo1499CharactersIsSent() {
        // Three refusals come in order. Empty input gives enter_text. 1500 characters give
        // text_limkt_over, so at most 1499 are sent. No active network gives the connection toast
        // and hides the progress bar.
        activity.isFirstLaunch();
        search();
        assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        char[] long1500 = new char[1500];
        Arrays.fill(long1500, 'a');
        input.setText(new String(long1500));
        search();
        assertEquals(activity.getString(R.string.text_limkt_over), ShadowToast.getTextOfLatestToast());
        input.setText("hello");
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void answersAreJoinedFromEverySegment() throws Exception {
        // TranslateTask is an inner class whose constructor takes the enclosing activity. Calling
        // onPostExecute directly with a raw answer tests the parsing without the network.
        Class<?> task = Class.forName(TransLangActivity.class.getName() + "$TranslateTask");
        Constructor<?> constructor = task.getDeclaredConstructor(TransLangActivity.class);
        constructor.setAccessible(true);
        Method onPostExecute = task.getDeclaredMethod("onPostExecute", String.class);
        onPostExecute.setAccessible(true);
        // The answer holds two segments, each as [translated, original]. The translated parts
        // "Hola " and "mundo" are joined in order, giving "Hola mundo".
        onPostExecute.invoke(constructor.newInstance(activity), "[[[\"Hola \",\"Hello \"],[\"mundo\",\"world\"]]]");
        assertEquals("Hola mundo", output.getText().toString());
    }

    @Test
    public void ratingDialogKeepsZeroClosesLowAndOpensTheStoreForHigh() {
        // With a rating of 0, OK keeps the dialog open and asks for a rating. A rating of 3 closes
        // it and starts nothing. In a new dialog, a rating of 5 closes it and starts an
        // ACTION_VIEW intent.
        activity.showRatingDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        dialog.findViewById(R.id.img_dialog_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("Please give rate...", ShadowToast.getTextOfLatestToast());
        bar.setRating(3);
        dialog.findViewById(R.id.img_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.showRatingDialog();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        dialog.findViewById(R.id.img_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void swapExchangesTheSpinnersAndTheSavedCodes() {
        // Swap exchanges the spinner positions (source 132, target 35) and the shared codes. It
        // also saves the new source code in the default preferences under Left.
        activity.findViewById(R.id.switch_lang_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(132, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(35, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals("es", LanguageState.sourceCode);
        assertEquals("en", LanguageState.targetCode);
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(activity).getString("Left", ""));
    }

    @Test
    public void eachLanguageNameSelectsItsOwnCode() {
        Spinner source = activity.findViewById(R.id.spinner);
        Spinner target = activity.findViewById(R.id.spinner1);
        // Positions 9 and 10 sit next to each other and check that each name maps to its own code:
        // Bafia gives ksf and Azerbaijani gives az.
        source.setSelection(9);
        target.setSelection(10);
        ShadowLooper.idleMainLooper();
        assertEquals("Bafia", source.getSelectedItem());
        assertEquals("ksf", LanguageState.sourceCode);
        assertEquals("Azerbaijani", target.getSelectedItem());
        assertEquals("az", LanguageState.targetCode);
    }

    @Test
    public void downloadMarksAnUnreachableHostAsAnError() {
        // For an unreachable address the download returns the JSON text ["ERROR"] rather than
        // throwing.
        assertEquals("[\"ERROR\"]", activity.downloadTranslation("https://127.0.0.1:1/translate_a/single"));
    }

    @Test
    public void backGoesToMainWhenNoInterstitialIsLoaded() {
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
