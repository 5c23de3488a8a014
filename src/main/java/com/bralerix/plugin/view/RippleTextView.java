/*
 * Makes a text view clickable and wraps its layout-set background in a translucent white ripple,
 * so that touches show feedback.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose background ripples when it is touched. */
public class RippleTextView extends AppCompatTextView {
    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), getBackground(), null));
    }
}
