/*
 * Shared base for fragments. It fetches a dependency component from the hosting activity, forwards
 * hidden-state changes to child fragments and shows snackbars. A snackbar appears only while the
 * fragment is added and its activity is not finishing; calls from other threads are reposted to
 * the UI thread through SnackbarRunnable.
 */
package com.rentelio.pocketflip.presentation.a;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.rentelio.pocketflip.presentation.core.ComponentProvider;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Throws when the fragment is detached and returns null when the activity is not a
     * ComponentProvider; componentType only fixes the return type and is not checked against what
     * the provider returns.
     */
    protected <T> T getComponent(Class<T> componentType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment is not attached to activity. Can't inject");
        }

        ComponentProvider<T> provider = null;
        if (activity instanceof ComponentProvider) {
            provider = (ComponentProvider<T>) activity;
        }

        return provider != null ? provider.getComponent() : null;
    }

    /**
     * Pushes the flag down to each child fragment so children see the same hidden state as this
     * one; the list and its entries are both null-checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null)
            for (Fragment f : fragments)
                if (f != null) f.onHiddenChanged(hidden);
    }

    private void postSnackbar(final View parentView, final String message, final int duration) {
        Activity activity = getActivity();
        if (isAdded() && activity != null && !activity.isFinishing()) {
            if (!ClipboardHelper.isMainThread()) {
                activity.runOnUiThread(SnackbarRunnable.create(parentView, message, duration));
            } else {
                Snackbar.make(parentView, message, duration).show();
            }
        }
    }

    /**
     * Static and package-private so SnackbarRunnable can call it on the UI thread; no attachment
     * or thread checks are made here.
     */
    static void showSnackbarNow(View parentView, String message, final int duration) {
        Snackbar.make(parentView, message, duration).show();
    }

    protected void showSnackbar(final View parentView, final String message) {
        postSnackbar(parentView, message, Snackbar.LENGTH_LONG);
    }

    /**
     * getString needs an attached fragment, so nothing is shown while detached; the text is then
     * shown with LENGTH_LONG.
     */
    protected void showSnackbar(final View parentView, final int stringRes) {
        if (getActivity() != null && isAdded()) {
            showSnackbar(parentView, getString(stringRes));
        }
    }
}
