/*
 * Static helpers for Robolectric screen tests. They make AsyncTasks run on the calling thread,
 * drain the main looper, and force a RecyclerView through measure and layout so its view holders
 * exist. They also find fragments, alert dialogs and the latest toast on an activity. Most lookups
 * call idle first, so pending fragment transactions and posted work have run before the query.
 * asyncInline has to be called before a screen starts, or its tasks still go to the default
 * executor.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Small helpers shared by the customer/registration/visit screen tests. */
final class ClienteTestSupport {

    /**
     * Only static members; no instances.
     */
    private ClienteTestSupport() {}

    /** AsyncTasks run inline; call once per test before starting screens. */
    static void asyncInline() {
        // With the inline executor, doInBackground runs on the test thread as part of execute, so
        // the task's result exists without waiting on another thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    static void idle() {
        // Five passes, not a loop until empty: each idle runs what is queued at that moment, and
        // work posted by those tasks (such as a dialog shown from a fragment commit) is picked up
        // by a later pass.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so its rows exist as views. */
    static RecyclerView layout(RecyclerView rv) {
        // An exact 1080 × 5000 spec makes the view tall enough for the rows these tests use to be
        // bound; a row below that height gets no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so
        // this throws NullPointerException instead of returning null.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        idle();
        // The cast is unchecked: a wrong T only fails with ClassCastException at the caller's
        // assignment, and an unknown tag gives null.
        @SuppressWarnings("unchecked") T f = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** Clicks a button of the last question/alert dialog fragment shown. */
    static void clickDialogButton(FragmentActivity activity, int which) {
        idle();
        // Fragments are tried in the manager's list order, and the first dialog fragment holding
        // an alert dialog is clicked; two branches are needed because the platform AlertDialog and
        // the AppCompat AlertDialog are unrelated classes.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof android.app.AlertDialog) {
                ((android.app.AlertDialog) ((DialogFragment) f).getDialog()).getButton(which).performClick();
                idle();
                return;
            }
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() instanceof AlertDialog) {
                ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(which).performClick();
                idle();
                return;
            }
        }
        // Reached when no dialog fragment holds an alert dialog of either kind.
        throw new AssertionError("no dialog");
    }

    /** Message of the alert or question dialog fragment on screen, or null. */
    static String mensagemDialogo(FragmentActivity activity) {
        idle();
        // Only the fragment tagged "simpleAlertDialog" is read, so any other dialog gives null
        // here.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("simpleAlertDialog");
        if (f == null) return null;
        android.widget.TextView tv = ((DialogFragment) f).getDialog().findViewById(android.R.id.message);
        return tv.getText().toString();
    }

    /** Text of the last info toast (GenericActivity.showToastInfo). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Reads the text view of the app's custom toast layout; a toast without that view would
        // throw NullPointerException.
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(br.com.bridatra.sgmbusiness.R.id.toast_info_mensagem)).getText().toString();
    }
}
