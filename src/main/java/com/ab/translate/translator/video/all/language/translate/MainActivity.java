/*
 * The launcher screen. It has two buttons, each starting one translator activity, and it keeps no
 * state of its own.
 */
package com.ab.translate.translator.video.all.language.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ab.translate.translator.video.all.language.translate.voice.Voice_TranslatorActivity;
import com.abstlabs.cameraphototranslator.R;

/**
 * The launcher: opens the voice translator and the text translator.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold both button ids. Otherwise findViewById returns null and setting
        // the listener throws.
        setContentView(R.layout.activity_main);
        // A new Intent is built on every click with no flags, so repeated taps can stack several
        // copies of the voice translator.
        findViewById(R.id.btn_voicetran_activity).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Voice_TranslatorActivity.class));
            }
        });
        // The text translator is started the same way, with nothing passed to it.
        findViewById(R.id.btn_tranlang_sactivity).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TransLangActivity.class));
            }
        });
    }
}
