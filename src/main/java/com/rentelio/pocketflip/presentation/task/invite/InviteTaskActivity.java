/*
 * Invite screen that binds the stored preferences and the loaded device into its layout, and lets
 * the user copy the invite code or the link, or share the link. onCreate injects dependencies,
 * binds the layout, attaches the view and starts the device load. onResume and onPause attach and
 * detach the presenter around each pause. The share dialog lives in a field so a pause can hide it
 * and a resume can show it again. The field is cleared once an option is picked or the dialog is
 * cancelled. A failed device load shows a toast and closes the screen.
 */
package com.rentelio.pocketflip.presentation.task.invite;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ActivityInviteTaskBinding;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.util.ActivityUtils;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.rentelio.pocketflip.presentation.util.ViewHelper;

import javax.inject.Inject;

public class InviteTaskActivity extends BaseActivity implements InvitePresenter.View {
    private ActivityInviteTaskBinding binding;
    
    @Inject InvitePresenter presenter;
    @Inject Preferences deviceStore;
    
    /**
     * On Lollipop or later, when an Activity can be found behind the context, the launch uses a
     * scene transition. Otherwise it is a plain start, and the older-version slide animation is
     * applied in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteTaskActivity.class);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity parent = ActivityUtils.getActivity(context);
            if (parent != null) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(parent);
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Before Lollipop there is no scene transition, so a slide-up enter animation is set
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_out_scale);
        }

        // Injection must come before setInvite below, which reads the injected deviceStore.
        App.getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_task);

        binding.setInvite(deviceStore);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null); // Remove text from title.
        styleToolbar(true, R.drawable.ic_arrow_back_white_24dp);

        // The view is attached before loadDevice so a result has somewhere to go.
        // onResume attaches again after every pause.
        presenter.attachView(this);
        presenter.loadDevice();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Brings back a share dialog that onPause dismissed and that was never cancelled or used.
        if (shareDialog != null) {
            shareDialog.show();
        }
    }

    @Override protected void onPause() {
        // The presenter stops delivering to this activity while it is paused; onResume attaches it
        // again.
        presenter.detachView();
        super.onPause();
        if (shareDialog != null) {
            // Hidden while paused; onResume shows it again.
            shareDialog.dismiss();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Before Lollipop, plays the reverse of the entry animation on exit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_slide_down);
        }
    }

    @SuppressWarnings("unused")
    public void onShareLinkClick(View view) {
        // The link is taken from the text currently shown in summaryText and captured as final for
        // the item listener.
        final String link = binding.summaryText.getText().toString();
        // Kept in a field so onPause and onResume can hide and re-show it. Item index 0 is
        // Facebook and index 1 is WhatsApp, matching the switch in onShareOptionSelected.
        shareDialog = new AlertDialog.Builder(this)
                .setItems(new String[] { "Facebook", "WhatsApp" }, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int option) {
                        InviteTaskActivity.this.onShareOptionSelected(link, dialog, option);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // A cancel (back press or outside tap) clears the field so onResume will not
                    // reopen the dialog.
                    @Override public void onCancel(DialogInterface dialog) {
                        InviteTaskActivity.this.onShareDialogDismissed(dialog);
                    }
                })
                .setTitle(R.string.invite_share_chooser_title)
                .create();
        shareDialog.show();
    }

    private void onShareOptionSelected(String message, DialogInterface dialog, int option) {
        // Clearing shareDialog after a pick means returning from the share app does not show the
        // chooser again. An index other than 0 or 1 does nothing.
        switch (option) {
            case 0:
                shareToFacebook(message);
                shareDialog = null;
                break;
            case 1:
                shareToWhatsApp(message);
                shareDialog = null;
                break;
        }
    }

    /**
     * Only the cancel listener leads here; the dismiss() call in onPause does not fire
     * OnCancelListener, so the field survives a pause.
     */
    private void onShareDialogDismissed(DialogInterface dialog) {
        shareDialog = null;
    }

    /**
     * Null whenever no share chooser is pending.
     */
    private AlertDialog shareDialog;

    private void shareToWhatsApp(String message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that app is not installed; the catch turns that into a
        // toast naming the app.
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            cancelToast();
            showToast(getString(R.string.error_app_not_installed, "WhatsApp"));
        }
    }

    private void shareToFacebook(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Targets the Messenger package and adds its protocol-version and application-id extras;
        // the launch uses request code 1.
        intent.setPackage("com.facebook.orca");
        intent.setType("text/plain");
        intent.putExtra("com.facebook.orca.extra.PROTOCOL_VERSION", 20150314);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra("com.facebook.orca.extra.APPLICATION_ID", getString(R.string.facebook_app_id));
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.error_app_not_installed, "Facebook Messenger"));
        }
    }

    @SuppressWarnings("unused")
    public void onCopyCodeClick(View view) {
        String code = binding.inviteCodeText.getText().toString();
        // Copies only when the code text is non-empty and copyToClipboard returns true; any other
        // case shows the copy error. On success the code gets the checkmark and the link's
        // background is reset, so only one item is marked as copied.
        if (!TextUtils.isEmpty(code) && ClipboardHelper.copyToClipboard(this, code)) {
            ViewHelper.highlight(binding.inviteCodeText, R.drawable.ic_clipboard_copy_checkmark);
            ViewHelper.resetBackground(binding.summaryText);
            cancelToast();
            showToast(R.string.copied_to_clipboard);
        } else {
            cancelToast();
            showToast(R.string.error_copy_to_clipboard);
        }
    }

    @SuppressWarnings("unused")
    public void onCopyLinkClick(View view) {
        String invite = binding.summaryText.getText().toString();
        // Same flow as onCopyCodeClick with the roles swapped: the link gets the checkmark and the
        // code's background is reset.
        if (!TextUtils.isEmpty(invite) && ClipboardHelper.copyToClipboard(this, invite)) {
            ViewHelper.highlight(binding.summaryText, R.drawable.ic_clipboard_copy_checkmark);
            ViewHelper.resetBackground(binding.inviteCodeText);
            cancelToast();
            showToast(R.string.copied_to_clipboard);
        } else {
            cancelToast();
            showToast(R.string.error_copy_to_clipboard);
        }
    }

    @Override public void showDevice(Device device) {
        // Setting the binding variable lets the layout's device-bound views refresh from the new
        // Device.
        binding.setDevice(device);
    }

    @Override public void showDeviceLoadError() {
        showToast(R.string.error_loading_device);
        // A load failure leaves nothing to show, so the screen closes, running the exit transition
        // where one applies.
        supportFinishAfterTransition();
    }
}
