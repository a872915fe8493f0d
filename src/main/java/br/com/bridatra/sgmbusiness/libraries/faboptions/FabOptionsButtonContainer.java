/*
 * Builds a horizontal row of option buttons and separators by inflating layout resources into this
 * container. A button goes at the end or at a given position, and a separator goes at the middle
 * of the current children.
 */
package br.com.bridatra.sgmbusiness.libraries.faboptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.bridatra.sgmbusiness.R;

public class FabOptionsButtonContainer extends LinearLayout {

    public FabOptionsButtonContainer(Context context) {
        this(context, null);
    }

    public FabOptionsButtonContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabOptionsButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppCompatImageView addButton(
            Context context, int id,
            CharSequence contentDescription, Drawable backgroundImage) {
        return addButton(context, id, contentDescription, backgroundImage, null);
    }

    public AppCompatImageView addButton(
            Context context, int id,
            CharSequence contentDescription, Drawable backgroundImage, Integer index) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this container as parent but without attaching gives the button this
        // container's layout params; it is added by hand below. The cast fails with
        // ClassCastException if the layout's root is not an AppCompatImageView.
        AppCompatImageView button = (AppCompatImageView) inflater
                .inflate(R.layout.faboptions_button, this, false);
        button.setImageDrawable(backgroundImage);
        button.setContentDescription(contentDescription);
        button.setId(id);
        if (index == null) {
            addView(button);
        } else {
            // The Integer is unboxed here, so the button goes at that child position and the later
            // children shift right.
            addView(button, (int) index);
        }
        return button;
    }

    public View addSeparator(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View separator = inflater.inflate(R.layout.faboptions_separator, this, false);
        // The middle is taken from the child count before the separator is added. With four
        // buttons it goes at index 2, between the second and third; with three children it goes at
        // index 1.
        addView(separator, getChildCount() / 2);
        return separator;
    }
}
