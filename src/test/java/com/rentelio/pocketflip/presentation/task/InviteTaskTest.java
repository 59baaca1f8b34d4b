/*
 * Opens the invite screen through the task list's invite row and checks what it shows, copies and
 * shares. openInvite reuses TaskListTest's helpers to register the device, open Tasks and click
 * row 3, then builds InviteTaskActivity from the intent main started and waits for the invite code
 * to appear. The tests compare the code with the device's invite_code from the API, read the
 * clipboard after each copy button, and drive the share dialog through share, which clicks the
 * go-to button and picks an entry from the dialog's list.
 */
package com.rentelio.pocketflip.presentation.task;

import static com.rentelio.pocketflip.presentation.task.TaskListTest.list;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.openTasks;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.registeredMain;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.rowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ActivityInviteTaskBinding;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite screen as the task list's invite row opens it. */
@RunWith(RobolectricTestRunner.class)
public class InviteTaskTest {

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void showsTheCodeLinkAndRewardAndCopiesThem() throws Exception {
        InviteTaskActivity invite = openInvite();
        ActivityInviteTaskBinding binding = DataBindingUtil.findBinding(invite.findViewById(R.id.goToButton));
        String code = api.call("GET", "/api/v1/devices/me", null).getAsJsonObject("device").get("invite_code").getAsString();
        assertEquals(code, binding.inviteCodeText.getText().toString());
        // The share link is the fixed address followed by the same code.
        assertEquals("http://www.rewards.example/invite/" + code, binding.summaryText.getText().toString());
        assertTrue(binding.descriptionText.getText().toString().contains("100 coins"));

        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        invite.findViewById(R.id.copyCode).performClick();
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(invite.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.copyShareLink).performClick();
        // The second copy replaces the clip, so the clipboard now holds the link shown in
        // summaryText.
        assertEquals(binding.summaryText.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After copying, the code field must have the grey_300 background.
        assertEquals(invite.getResources().getColor(R.color.grey_300), ((ColorDrawable) binding.inviteCodeText.getBackground()).getColor());
    }

    @Test
    public void sharesTheLinkToTheChosenAppOrSaysItIsNotInstalled() throws Exception {
        // Messenger is installed, WhatsApp is not.
        ComponentName messenger = new ComponentName("com.facebook.orca", "com.facebook.orca.ShareActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // The text/plain send filter with the default category lets a resolve for the share intent
        // find the installed app; the other app gets no entry at all.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messenger, send);
        // checkActivities makes Robolectric check the package manager when an activity is started,
        // instead of accepting any intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InviteTaskActivity invite = openInvite();
        String link = ((ActivityInviteTaskBinding) DataBindingUtil.findBinding(invite.findViewById(R.id.goToButton)))
                .summaryText.getText().toString();

        // Entry 0 of the dialog must target the installed app's package and carry the link as
        // EXTRA_TEXT.
        share(invite, 0);
        Intent sent = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.facebook.orca", sent.getPackage());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Entry 1 has no activity registered, so the screen toasts the not-installed error with
        // that app's name.
        share(invite, 1);
        assertEquals(invite.getString(R.string.error_app_not_installed, "WhatsApp"), ShadowToast.getTextOfLatestToast());
    }

    private static void share(InviteTaskActivity invite, int app) {
        invite.findViewById(R.id.goToButton).performClick();
        // The latest dialog must be the AlertDialog the button opened; picking an item is expected
        // to dismiss it, which the await waits for.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(app);
        ApiRule.await(() -> !dialog.isShowing());
    }

    private static InviteTaskActivity openInvite() {
        MainActivity main = openTasks(registeredMain().get());
        RecyclerView list = list(main);
        ApiRule.await(() -> rowTitle(list, 3) != null);
        // Position 3 is the invite row, as TaskListTest asserts from its title.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        InviteTaskActivity invite = Robolectric.buildActivity(InviteTaskActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ActivityInviteTaskBinding binding = DataBindingUtil.findBinding(invite.findViewById(R.id.goToButton));
        // A non-empty code means the device has loaded and bound before the tests read the
        // binding.
        ApiRule.await(() -> binding.inviteCodeText.getText().length() > 0);
        return invite;
    }
}
