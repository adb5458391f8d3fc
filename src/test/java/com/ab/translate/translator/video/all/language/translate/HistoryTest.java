/*
 * Robolectric tests that run translations through TransLangActivity and check what history
 * returns. They check that rows come back newest first with their texts and language codes, that a
 * failed translation adds no row, and how loadHistory orders rows on its own.
 */
package com.ab.translate.translator.video.all.language.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.translate.translator.video.all.language.translate.history.HistoryActivity;
import com.abstlabs.cameraphototranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import historydb.DbHelper;
import historydb.HistoryItem;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Clears the output, types the text and taps search. It then waits until the progress bar is
     * gone, which marks the translation as finished.
     */
    private static void translate(TransLangActivity activity, String text) {
        TextView output = activity.findViewById(R.id.tvOutput);
        output.setText("");
        ((EditText) activity.findViewById(R.id.etInput)).setText(text);
        activity.findViewById(R.id.btnSearch).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
    }

    /**
     * Builds a fresh row view with no recycled view and reads one of its text fields.
     */
    private static String row(ListView list, int position, int id) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void savedTranslationsShowNewestFirstAndLast() {
        ActivityController<TransLangActivity> controller = Robolectric.buildActivity(TransLangActivity.class).setup();
        TransLangActivity activity = controller.get();
        // Runs the main-thread work queued during setup before anything is typed.
        ShadowLooper.idleMainLooper();
        activity.isFirstLaunch();
        translate(activity, "hello world");
        translate(activity, "good morning");
        // The history button's intent is captured and opened separately below.
        activity.findViewById(R.id.btnhistory).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The translator is recreated before the history screen is built, so its rows must come
        // from the database.
        controller.recreate();

        ListView list = Robolectric.buildActivity(HistoryActivity.class, open).setup().get().findViewById(R.id.list);
        // Two translations give two rows, and the later one, "good morning", comes first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("good morning", row(list, 0, R.id.txt_list_textin));
        assertEquals("buenos días", row(list, 0, R.id.txt_list_textout));
        // The default source and target codes are expected to be en and es.
        assertEquals("en", row(list, 0, R.id.txt_list_lagin));
        assertEquals("es", row(list, 0, R.id.txt_list_lagout));
        assertEquals("hello world", row(list, 1, R.id.txt_list_textin));
        assertEquals("hola Mundo", row(list, 1, R.id.txt_list_textout));
    }

    @Test
    public void aFailedTranslationAddsNoRow() {
        TransLangActivity activity = Robolectric.buildActivity(TransLangActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.isFirstLaunch();
        // An unknown target code makes the translation fail, which must leave the table empty.
        LanguageState.targetCode = "xx";
        translate(activity, "hello");
        assertEquals(0, new DbHelper(activity).loadHistory().size());
    }

    @Test
    public void historyLoadsNewestFirst() {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        // Both inserts may fall in the same millisecond. The _id tie-breaker still puts the later
        // row first.
        db.addHistory("one", "uno", "en", "es");
        db.addHistory("two", "dos", "en", "es");
        ArrayList<HistoryItem> items = db.loadHistory();
        assertEquals("two", items.get(0).sourceText);
        assertEquals("one", items.get(1).sourceText);
        // Closed here because the test owns this helper.
        db.close();
    }
}
