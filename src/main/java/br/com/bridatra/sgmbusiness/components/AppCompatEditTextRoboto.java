/*
 * Edit text that keeps the three AppCompatEditText constructors and calls init after each one.
 */
package br.com.bridatra.sgmbusiness.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AppCompatEditTextRoboto extends AppCompatEditText {

    public AppCompatEditTextRoboto(Context context) {
        super(context);
        init();
    }

    public AppCompatEditTextRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppCompatEditTextRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Empty, so unlike the other Roboto views no font is loaded here, and the field keeps the
     * typeface from its attributes or theme.
     */
    private void init(){
    }
}
