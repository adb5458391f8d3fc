/*
 * Checks under Robolectric that MainActivity's two buttons start the two translators. Each click
 * leaves an intent in the activity's shadow, and getNextStartedActivity hands them out in order,
 * so the voice intent is read before the second click.
 */
package com.ab.translate.translator.video.all.language.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ab.translate.translator.video.all.language.translate.voice.Voice_TranslatorActivity;
import com.abstlabs.cameraphototranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheTwoTranslators() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_voicetran_activity).performClick();
        // Reading the intent consumes it, so the next call returns the intent from the following
        // click.
        Intent voice = shadowOf(main).getNextStartedActivity();
        assertEquals(Voice_TranslatorActivity.class.getName(), voice.getComponent().getClassName());
        main.findViewById(R.id.btn_tranlang_sactivity).performClick();
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(TransLangActivity.class.getName(), text.getComponent().getClassName());
    }
}
