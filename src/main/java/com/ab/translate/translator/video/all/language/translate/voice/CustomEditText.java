/*
 * An EditText subclass that adds no behaviour. Its two constructors let it be created in code and
 * inflated from XML layouts.
 */
package com.ab.translate.translator.video.all.language.translate.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The voice translator's typing field.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
