/*
 * Shared base for the app's activities. It wraps the context with Calligraphy, chooses open and
 * back transitions, sets the recents title, icon and color, and tracks whether the activity is
 * stopped so code such as ImageLoader can skip work. Toasts go through one private method that
 * does nothing once the activity is finishing and, off the main thread, reposts itself through
 * ToastRunnable; the last toast is kept so cancelToast can dismiss it. Fragment helpers check the
 * fragment and the activity state before building and committing a transaction.
 */
package com.rentelio.pocketflip.presentation.a;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds the most recently shown toast, including one shown through ToastRunnable; each new
     * toast replaces it, so cancelToast reaches only the latest.
     */
    protected Toast toast;

    /**
     * True from onStop until the next onStart; it starts false, so a newly created activity counts
     * as not stopped.
     */
    private boolean stopped;

    /**
     * Subclasses return true to get the slide-in and scale animations on open and their reverse on
     * back; the default turns transition animations off.
     */
    protected boolean usesCustomTransition() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy must wrap the base context before anything is inflated so that views pick up
        // its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called right after super.onCreate so it sets the animation for this activity's opening;
        // passing 0, 0 suppresses the system default.
        if (usesCustomTransition()) {
            overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_scale);
        } else {
            overridePendingTransition(0, 0);
        }

        // The check is strictly greater than Lollipop, so API 21 itself skips this block and only
        // API 22 and above set the task description.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String title = getString(R.string.app_name);
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            setTaskDescription(new ActivityManager.TaskDescription(title, icon, colorPrimary));
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled exactly like the back
        // button.
        switch (item.getItemId()) {
            //respond to menu item selection
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling when finish has already started, for example on a quick
        // second back press.
        if (!isFinishing()) {
            super.onBackPressed();
        }

        // Runs even when the activity was already finishing, so the reverse transition still
        // replaces the default exit animation.
        if (usesCustomTransition()) {
            overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_out_to_right);
        }
    }

    /**
     * Each call dereferences getSupportActionBar directly, so call this only after an action bar
     * is in place.
     */
    protected void styleToolbar(boolean showHomeAsUp, int upIndicatorRes) {
        // showHomeAsUp is passed to both calls as given.
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        getSupportActionBar().setDisplayShowHomeEnabled(showHomeAsUp);
        getSupportActionBar().setHomeAsUpIndicator(upIndicatorRes);
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Off the main thread the toast is rebuilt through ToastRunnable, which does not carry
     * gravity, so such toasts appear at the default position. NO_GRAVITY means keep the system
     * placement.
     */
    private void showToastWithGravity(String message, int duration, int gravity) {
        if (!isFinishing()) {
            if (!ClipboardHelper.isMainThread()) {
                runOnUiThread(ToastRunnable.create(this, message, duration));
            } else {
                toast = Toast.makeText(this, message, duration);
                if (gravity != Gravity.NO_GRAVITY) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        }
    }

    /**
     * Entry point for ToastRunnable once it runs on the UI thread; it repeats neither the
     * finishing check nor any gravity setting.
     */
    void showToastNow(String message, int duration) {
        toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    public void showToast(final String message) {
        showToastWithGravity(message, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public void showToast(final int stringResId) {
        showToastWithGravity(getString(stringResId), Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public void showLongToast(final String message) {
        showToastWithGravity(message, Toast.LENGTH_LONG, Gravity.NO_GRAVITY);
    }

    public void showLongToast(final int stringResId, final int gravity) {
        showToastWithGravity(getString(stringResId), Toast.LENGTH_LONG, gravity);
    }

    /**
     * Shared precondition for the fragment helpers. The null check comes first and throws
     * IllegalArgumentException with message1; a finishing activity throws IllegalStateException
     * with message2.
     */
    private void checkFragment(Fragment fragment, String message1, String message2) {
        if (fragment == null) {
            throw new IllegalArgumentException(message1);
        }
        if (isFinishing()) {
            throw new IllegalStateException(message2);
        }
    }

    protected void validateHide(Fragment fragment) {
        checkFragment(fragment, "Cannot hide NULL fragment",
                "You are trying to hide fragment while activity is finishing");
    }

    protected void validateShow(Fragment fragment) {
        checkFragment(fragment, "Cannot show NULL fragment",
                "You are trying to show fragment while activity is finishing");
    }

    protected void validateAdd(Fragment fragment) {
        checkFragment(fragment, "Cannot add NULL fragment",
                "You are trying to add fragment while activity is finishing");
    }

    protected void validateReplace(Fragment fragment) {
        checkFragment(fragment, "Cannot replace NULL fragment",
                "You are trying to replace fragment while activity is finishing");
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean backstack,
                                String backStackTag) {
        validateReplace(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If a back-stack entry named backStackTag exists, the stack pops back to it (flag 0 keeps
        // that entry), the earlier fragment returns and the passed instance is dropped. A null tag
        // pops only the top entry.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStackTag, 0);

        if (!fragmentPopped) { //fragment not in back stack
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, fragment);
            if (backstack) {
                transaction.addToBackStack(backStackTag);
            }
            // If the activity started finishing after validation, nothing is committed, although
            // the pop above may already have changed the stack.
            if (!isFinishing()) {
                transaction.commit();
            }
        }
    }

    /**
     * The class name serves as the back-stack tag. When backstack is true, a later call with a new
     * instance of the same class pops back to the stacked one instead of adding a duplicate.
     */
    public void replaceFragmentByClass(Fragment fragment, int containerId, boolean backstack) {
        replaceFragment(fragment, containerId, backstack, fragment.getClass().getName());
    }


    public void hideFragment(Fragment fragment) {
        validateHide(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * setCustomAnimations applies only to operations added after it in the transaction, so it must
     * precede hide.
     */
    public void hideFragmentAnimated(Fragment fragment, int enter, int exit, int popEnter,
                                     int popExit) {
        validateHide(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * Counterpart of hideFragmentAnimated, for a fragment that is currently hidden, with the same
     * rule that animations are set before show.
     */
    public void showFragmentAnimated(Fragment fragment, int enter, int exit, int popEnter,
                                     int popExit) {
        validateShow(fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.show(fragment);
        transaction.commit();
    }
}
