/*
 * CoordinatorLayout behaviour that hides its attached view when nested content scrolls down and
 * shows it again when content scrolls up. CoordinatorLayout passes vertical nested scroll events
 * to onNestedScroll, which chooses between animateOut (shrink and fade, then GONE) and animateIn
 * (VISIBLE, then grow back). The mIsAnimatingOut flag is shared between onNestedScroll and the
 * hide animation's listeners, so repeated scroll events do not restart a hide that is already
 * running. A view the app has set INVISIBLE is left alone by both animations.
 */
package br.com.bridatra.sgmbusiness.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import br.com.bridatra.sgmbusiness.R;

public class ScrollAwareViewBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Set when the hide animation starts and cleared when it ends or is cancelled; while true,
     * further downward scrolls do not start another animateOut.
     */
    private boolean mIsAnimatingOut = false;

    /**
     * A constructor taking Context and AttributeSet is needed when the behaviour is declared in a
     * layout file; both arguments are ignored.
     */
    public ScrollAwareViewBehavior(Context context, AttributeSet attrs) {}

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only an exact vertical-axis match is accepted here; any other axis value is left to the
        // base class's decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Positive dyConsumed means the content moved toward its end (scrolling down), which hides
        // the view; negative means scrolling back up, which shows it.
        if (dyConsumed > 0 && !this.mIsAnimatingOut && child.getVisibility() == View.VISIBLE) { // will be hidden
            animateOut(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) { // will be shown
            animateIn(child);
        }
    }

    private void animateOut(final View button) {
        // The INVISIBLE check keeps this behaviour from overriding a view the app has hidden that
        // way; only VISIBLE and GONE are switched here.
        if(button.getVisibility() == View.INVISIBLE) return;

        // From Ice Cream Sandwich on, a property animation scales and fades to zero; older
        // versions fall back to the fab_out XML animation over 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewCompat.animate(button).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setInterpolator(INTERPOLATOR).withLayer().setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    mIsAnimatingOut = true;
                }
                @Override
                public void onAnimationCancel(View view) {
                    mIsAnimatingOut = false;
                }
                @Override
                public void onAnimationEnd(View view) {
                    mIsAnimatingOut = false;
                    // GONE at the end frees the view's layout space and makes the "not VISIBLE"
                    // test in onNestedScroll true, so the next upward scroll can show it. A
                    // cancelled animation clears the flag but leaves the view visible.
                    view.setVisibility(View.GONE);
                }
            }).start();
        } else {
            Animation anim = AnimationUtils.loadAnimation(button.getContext(), R.anim.fab_out);
            anim.setInterpolator(INTERPOLATOR);
            anim.setDuration(200L);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    mIsAnimatingOut = true;
                }
                public void onAnimationRepeat(Animation animation) {}
                public void onAnimationEnd(Animation animation) {
                    mIsAnimatingOut = false;
                    button.setVisibility(View.GONE);
                }
            });
            button.startAnimation(anim);
        }
    }

    private void animateIn(View button) {
        if(button.getVisibility() == View.INVISIBLE) return;

        // Made visible before animating, so growth from the zero scale and alpha left by
        // animateOut can be seen.
        button.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // setListener(null) removes the listener installed by animateOut, which would
            // otherwise set the flag and switch the view to GONE again when this animation ends.
            ViewCompat.animate(button).scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setInterpolator(INTERPOLATOR).withLayer().setListener(null).start();
        } else {
            Animation anim = AnimationUtils.loadAnimation(button.getContext(), R.anim.fab_in);
            anim.setDuration(200L);
            anim.setInterpolator(INTERPOLATOR);
            button.startAnimation(anim);
        }
    }

}
