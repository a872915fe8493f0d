/*
 * Toolbar that sets Roboto Regular on its title and subtitle text views each time a title or
 * subtitle is set through these overrides. The constructors do not apply the font themselves. Each
 * pass loads the asset, reads the two private text views of the superclass by reflection, and sets
 * the font on whichever exist. Any failure in this is printed and ignored, and the text keeps its
 * previous font.
 */
package br.com.bridatra.sgmbusiness.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public class ToolbarRoboto extends Toolbar {

    public ToolbarRoboto(Context context) {
        super(context);
    }

    public ToolbarRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        // Runs after super, so the font is applied to the views as they stand once the new text is
        // set.
        init();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        init();
    }

    @Override
    public void setSubtitle(int resId) {
        super.setSubtitle(resId);
        init();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        super.setSubtitle(subtitle);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            // Always the Regular face; bold or italic styles of the title are not mapped here.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            try {
                // The toolbar's title views are private, so they are reached by reflection
                final Field titleTextViewField = getClass().getSuperclass().getDeclaredField("mTitleTextView");
                final Field subtitleTextViewField = getClass().getSuperclass().getDeclaredField("mSubtitleTextView");
                titleTextViewField.setAccessible(true);
                subtitleTextViewField.setAccessible(true);

                final TextView mTitleTextView = (TextView) titleTextViewField.get(this);
                final TextView mSubtitleTextView = (TextView) subtitleTextViewField.get(this);

                // Either view can be null, for example before any text has created it, so each is
                // set only if present.
                if (mTitleTextView != null) {
                    mTitleTextView.setTypeface(typeface);
                }
                if (mSubtitleTextView != null) {
                    mSubtitleTextView.setTypeface(typeface);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
