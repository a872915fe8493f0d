/*
 * Moves the attached view up so it stays above a Snackbar that is showing, following the Snackbar
 * as it slides in and out.
 */
package br.com.bridatra.sgmbusiness.libraries.faboptions;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class FabOptionsBehavior extends CoordinatorLayout.Behavior {

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is the Snackbar's slide offset minus its height, capped at zero. A 48px
        // Snackbar fully shown gives min(0, 0 - 48) = -48, so the child moves up 48px. When the
        // Snackbar has slid down by 48, the result is 0 and the child is back in place.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
