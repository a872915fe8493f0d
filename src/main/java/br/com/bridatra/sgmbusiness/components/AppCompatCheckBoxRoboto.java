/*
 * Check box that, right after construction, swaps its label font for a Roboto asset. The face is
 * chosen from the bold and italic flags already applied by the superclass from XML attributes or
 * the theme. A later setTypeface call is not overridden.
 */
package br.com.bridatra.sgmbusiness.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AppCompatCheckBoxRoboto extends AppCompatCheckBox {

    public AppCompatCheckBoxRoboto(Context context) {
        super(context);
        init();
    }

    public AppCompatCheckBoxRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCompatCheckBoxRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Skipped in the editor preview, where the label keeps its default font.
        if (!isInEditMode()) {
            Typeface typeface = null;
            // The combined case comes before the single-flag ones, since a bold italic typeface
            // would also pass the bold-only test.
            if(getTypeface() != null && getTypeface().isBold() && getTypeface().isItalic()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-BoldItalic.ttf");
            }else if(getTypeface() != null && getTypeface().isBold()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            }else if(getTypeface() != null && getTypeface().isItalic()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Italic.ttf");
            }else{
                // Covers both a plain style and a missing typeface.
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            }
            setTypeface(typeface);
        }
    }
}
