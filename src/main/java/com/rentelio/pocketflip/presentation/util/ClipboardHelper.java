/*
 * Stateless static helpers, each using one Android service or setting on the caller's context. The
 * device-fact methods (network type, version name, API level, user agent) only read values. The
 * rest act: they copy text, open a URL in the browser or a custom tab, convert dp to pixels, and
 * show or hide the soft keyboard. launchUrl is the checked entry to the custom-tab path and turns
 * an empty URL or a missing handler into false.
 */
package com.rentelio.pocketflip.presentation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;

/**
 * Static helpers for the clipboard, URLs, the keyboard and the facts about this device that the
 * device requests carry.
 */
public final class ClipboardHelper {

    private ClipboardHelper() {
    }

    public static boolean isMainThread() {
        // True only on the thread whose looper is the main looper. A thread without a looper gets
        // null here, and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Whether the active network is Wi-Fi; sent as on_wifi.
     */
    public static boolean isOnWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Having no active network counts as not being on Wi-Fi.
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The app's version name; sent as client_version.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields null, and the caller must cope with it.
            return null;
        }
    }

    /**
     * The Android API level; sent as os_version.
     */
    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The WebView's user agent; sent as web_view_user_agent.
     */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Returns false only when the system gives no clipboard service. The clip has no label and
     * replaces the current primary clip.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    /**
     * Opens the URL in the browser.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the URL in a custom tab of the given session; a null session still opens one.
     */
    public static void openUrl(Context context, CustomTabsSession session, String url) {
        new CustomTabsIntent.Builder(session).build().launchUrl(context, Uri.parse(url));
    }

    /**
     * Opens the URL in a custom tab of the session (a null session still opens one); the browser
     * takes it where no custom tabs service is. False for an empty URL or when nothing can open it.
     */
    public static boolean launchUrl(Activity activity, CustomTabsSession session, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // If no activity handles the view intent, launchUrl throws ActivityNotFoundException,
            // and it becomes false.
            openUrl(activity, session, url);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Multiplies dp by the display density and rounds the result. At density 2.0, 8 dp gives
        // 16 px; at density 1.5, 3 dp gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // Focus comes first because showSoftInput works on the focused view. SHOW_IMPLICIT
        // requests the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
