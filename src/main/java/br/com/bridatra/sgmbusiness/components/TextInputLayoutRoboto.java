/*
 * Text input layout that, after construction, sets its own typeface to a Roboto asset. The asset
 * is chosen from the bold and italic flags of the typeface it already holds. The child edit text
 * is not changed here.
 */
package br.com.bridatra.sgmbusiness.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputLayoutRoboto extends TextInputLayout {

    public TextInputLayoutRoboto(Context context) {
        super(context);
        init();
    }

    public TextInputLayoutRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextInputLayoutRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout editor preview skips this, leaving the default font.
        if (!isInEditMode()) {
            Typeface typeface = null;
            // Bold italic is matched first; otherwise the bold-only branch would catch it and load
            // plain Bold.
            if(getTypeface() != null && getTypeface().isBold() && getTypeface().isItalic()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-BoldItalic.ttf");
            }else if(getTypeface() != null && getTypeface().isBold()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
            }else if(getTypeface() != null && getTypeface().isItalic()){
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Italic.ttf");
            }else{
                // Taken when the typeface is null or has neither flag set.
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            }
            setTypeface(typeface);
        }
    }
}
