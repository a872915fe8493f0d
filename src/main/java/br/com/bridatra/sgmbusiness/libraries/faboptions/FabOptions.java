package br.com.bridatra.sgmbusiness.libraries.faboptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import br.com.bridatra.sgmbusiness.R;

/**
 * Floating action button that opens into a bar of option buttons, one for each item of a menu
 * resource (app:button_menu in XML or setButtonsMenu). A tap on an option calls the listener given
 * to setOnClickListener with that button, whose id is the menu item's id, and closes the bar; a
 * tap on the main button opens or closes it.
 */
public class FabOptions extends FrameLayout implements View.OnClickListener, CoordinatorLayout.AttachedBehavior {

    private View background;
    private FabOptionsButtonContainer buttonContainer;
    private FloatingActionButton fab;
    private View.OnClickListener listener;
    private boolean aberto = false;

    public FabOptions(Context context) {
        this(context, null);
    }

    public FabOptions(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FabOptions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.faboptions_layout, this);
        background = findViewById(R.id.faboptions_background);
        buttonContainer = findViewById(R.id.faboptions_button_container);
        fab = findViewById(R.id.faboptions_fab);
        fab.setOnClickListener(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabOptions, defStyleAttr, 0);
            try {
                if (a.hasValue(R.styleable.FabOptions_fab_color)) {
                    fab.setBackgroundTintList(ColorStateList.valueOf(a.getColor(R.styleable.FabOptions_fab_color, 0)));
                }
                if (a.hasValue(R.styleable.FabOptions_background_color)) {
                    ViewCompat.setBackgroundTintList(background,
                            ColorStateList.valueOf(a.getColor(R.styleable.FabOptions_background_color, 0)));
                }
                int menu = a.getResourceId(R.styleable.FabOptions_button_menu, 0);
                if (menu != 0) {
                    setButtonsMenu(menu);
                }
            } finally {
                a.recycle();
            }
        }
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new FabOptionsBehavior();
    }

    /**
     * Replaces the option buttons with those of the menu: its icon, its title as description and
     * its id. A separator in the middle leaves room for the main button.
     */
    public void setButtonsMenu(@MenuRes int menuId) {
        buttonContainer.removeAllViews();
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(menuId, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View button = buttonContainer.addButton(getContext(), item.getItemId(), item.getTitle(), item.getIcon());
            button.setOnClickListener(this);
        }
        if (menu.size() > 0) {
            buttonContainer.addSeparator(getContext());
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == fab) {
            if (aberto) {
                fecha();
            } else {
                abre();
            }
            return;
        }
        if (listener != null) {
            listener.onClick(v);
        }
        fecha();
    }

    private void abre() {
        aberto = true;
        background.setVisibility(VISIBLE);
        buttonContainer.setVisibility(VISIBLE);
        fab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.faboptions_ic_close));
    }

    private void fecha() {
        aberto = false;
        background.setVisibility(INVISIBLE);
        buttonContainer.setVisibility(INVISIBLE);
        fab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.faboptions_ic_overflow));
    }
}
