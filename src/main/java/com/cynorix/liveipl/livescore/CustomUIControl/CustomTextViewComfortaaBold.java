/*
 * Text view that applies the Comfortaa Bold font from app assets when inflated from XML.
 */
package com.cynorix.liveipl.livescore.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewComfortaaBold extends AppCompatTextView {

    public CustomTextViewComfortaaBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each instance builds its own Typeface; a missing asset makes createFromAsset throw.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Comfortaa-Bold.ttf");
        setTypeface(face);
    }
}
