/*
 * Language picker. It lists the recently used codes first, followed by every other code from
 * translate_lang_list, and shows each with its name and flag. A tap saves the choice as the source
 * or target, moves it to the front of the recent list, and returns it as extra "lang" with
 * RESULT_OK.
 */
package com.ab.translate.translator.video.all.language.translate.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.abstlabs.cameraphototranslator.R;

import java.util.ArrayList;

/**
 * Picks the voice translator's source (extra "type" 0) or target (1) language. Recently used
 * languages come first.
 */
public class TranslateLang extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_page);
        // Any value other than 0 is treated as the target.
        final int type = getIntent().getIntExtra("type", 0);
        // Codes are appended to this list below, so it has to be modifiable.
        final ArrayList<String> langs = Voice_TranslatorActivity.getRecentLangList(this);
        for (String code : getResources().getStringArray(R.array.translate_lang_list)) {
            // Codes already listed are skipped. For example, recent [es, fr] with array [en, es,
            // fr, de] gives [es, fr, en, de].
            if (!langs.contains(code)) {
                langs.add(code);
            }
        }
        ListView list = findViewById(R.id.list);
        // The row's default text is overwritten in getView with the language name. The item itself
        // stays the raw code.
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.translate_list_item_lang, R.id.namelanguage, langs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                String code = getItem(position);
                ((TextView) view.findViewById(R.id.namelanguage)).setText(Voice_TranslatorActivity.getLangName(TranslateLang.this, code));
                ((ImageView) view.findViewById(R.id.flag)).setImageResource(Voice_TranslatorActivity.getFlagResId(TranslateLang.this, code));
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // langs backs the adapter, so a position maps straight to the code shown there.
                String code = langs.get(position);
                if (type == 0) {
                    Voice_TranslatorActivity.saveSourceLang(TranslateLang.this, code);
                } else {
                    Voice_TranslatorActivity.saveTargetLang(TranslateLang.this, code);
                }
                // The list is read again rather than taken from langs, which also holds codes that
                // were never used.
                ArrayList<String> recent = Voice_TranslatorActivity.getRecentLangList(TranslateLang.this);
                // Removing and then inserting at 0 moves a repeat to the front without a
                // duplicate. For example, [fr, es] after picking es becomes [es, fr].
                recent.remove(code);
                recent.add(0, code);
                Voice_TranslatorActivity.saveRecentLangs(TranslateLang.this, recent);
                setResult(RESULT_OK, new Intent().putExtra("lang", code));
                finish();
            }
        });
    }
}
