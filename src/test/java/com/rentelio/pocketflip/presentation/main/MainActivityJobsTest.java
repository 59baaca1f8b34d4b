/*
 * Runs MainActivity under Robolectric against the server that ApiRule runs, starting it with the
 * intent that ApiRule.registerDevice returns. Each test first sets the state on the server side,
 * such as completed tasks and card claims, and then calls startMain. Helpers read the UI back:
 * credits scans the toolbar, assertScreen idles the main looper before it checks the fragment, the
 * title and the drawer selection, and latestDialog returns the binding of the dialog on screen.
 * Conditions that turn true once background loads land go through ApiRule.await. Activity results
 * are handed back with receiveResult between stop and restart, in the order a real result arrives.
 */
package com.rentelio.pocketflip.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.DialogPurchaseStatusBinding;
import com.rentelio.pocketflip.databinding.DialogTaskCompletedBinding;
import com.rentelio.pocketflip.domain.entity.Message;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListFragment;
import com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardsListFragment;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;
import com.rentelio.pocketflip.presentation.widget.CreditsView;

import java.io.IOException;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: credits, drawer, server messages as dialogs and the reward details
 * result, on a device the splash's first run registered with the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    @Rule public ApiRule api = new ApiRule();

    /**
     * Each test sets this from ApiRule.registerDevice before it calls startMain.
     */
    private Intent mainIntent;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** MainActivity with the intent the splash started, after the server-side state is set. */
    private void startMain() {
        // setup() takes the activity through create, start and resume, so the activity's loads
        // have begun when it returns.
        controller = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        main = controller.get();
    }

    /** The credits the toolbar shows. */
    public static String credits(MainActivity main) {
        // Only the toolbar's direct children are searched. A CreditsView is read as a TextView.
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof CreditsView) {
                return ((TextView) toolbar.getChildAt(i)).getText().toString();
            }
        }
        // When no CreditsView is present this throws rather than returning null.
        throw new AssertionError("no credits in the toolbar");
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    private void assertScreen(int position, Class<? extends Fragment> type, int title) {
        // Idling the main looper runs pending fragment transactions and posted work before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getCurrentFragment();
        assertTrue(type.isInstance(shown));
        assertTrue(shown.isVisible());
        assertEquals(main.getString(title), title());
        // Positions used in these tests: 0 shows the task list, 1 the rewards list and 2 the owned
        // rewards.
        assertEquals(position, drawerList().getCheckedItemPosition());
    }

    private ListView drawerList() {
        return main.findViewById(R.id.drawerContainer).findViewById(R.id.list);
    }

    /** The binding of the latest dialog shown (null before any), after its bindings have run. */
    private ViewDataBinding latestDialog() {
        // This returns null when no dialog has been shown yet, or when the latest one has been
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        ViewDataBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // Running the pending bindings makes the dialog's views hold their bound text before a
        // test reads them.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void toolbarShowsTheDeviceCreditsAgainOnEachResume() throws IOException {
        mainIntent = ApiRule.registerDevice();
        // Task 2 is worth 50 credits, so the first launch shows "50".
        api.completeTask(2);
        startMain();
        ApiRule.await(() -> "50".equals(credits(main)));

        // Task 1 adds 200 credits, making 50 + 200 = 250. The pause and resume that follow make
        // the activity load them again.
        api.completeTask(1);
        controller.pause().resume();
        ApiRule.await(() -> "250".equals(credits(main)));

        // A later launch shows the copy on disk when the API can't be reached.
        controller.pause().stop().destroy();
        // With the server stopped, an activity built without an intent can only show what was
        // stored on disk.
        api.server.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRule.await(() -> "250".equals(credits(main)));
    }

    @Test
    public void drawerEntryShowsItsScreen() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        // The first launch shows Rewards.
        assertScreen(1, RewardsListFragment.class, R.string.rewards);

        // Drawer item 0 is the task list.
        shadowOf(drawerList()).performItemClick(0);
        assertScreen(0, TaskListFragment.class, R.string.tasks);
    }

    @Test
    public void drawerTermsOfUseOpenTheirPage() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        // The click starts WebViewActivity. The intent it started is built into a new activity,
        // whose title and loaded URL are then checked.
        main.findViewById(R.id.termsOfUse).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(main.getString(R.string.terms_of_use), ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(main.getString(R.string.terms_of_use_url),
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pageWithoutUrlShowsAnErrorAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty URL makes the page show an error toast and finish during setup.
        WebViewActivity.start(caller, "Terms of use", "");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(caller.getString(R.string.error_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterLaunchShowsTasksAndRecreationKeepsTheScreen() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        // Item 2 opens the owned rewards, which must survive the recreate. A later launch without
        // the splash's intent then opens on the task list at position 0.
        shadowOf(drawerList()).performItemClick(2);
        controller.recreate();
        main = controller.get();
        assertScreen(2, OwnedRewardsListFragment.class, R.string.your_profile);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertScreen(0, TaskListFragment.class, R.string.tasks);
    }

    @Test
    public void completedTaskMessageShowsItsDialog() throws IOException {
        mainIntent = ApiRule.registerDevice();
        // Completing task 2 puts a task-completed message in the device's answer, and MainActivity
        // shows it as a dialog. The collect button dismisses that dialog.
        api.completeTask(2);
        startMain();
        ApiRule.await(() -> latestDialog() != null);

        DialogTaskCompletedBinding dialog = (DialogTaskCompletedBinding) latestDialog();
        assertEquals("Like us on Facebook", dialog.title.getText().toString());
        dialog.collectCoinsButton.performClick();
        assertNull(latestDialog());
    }

    @Test
    public void acceptedPurchaseMessageLeadsToOwnedRewards() throws IOException {
        mainIntent = ApiRule.registerDevice();
        api.completeTask(1);
        // Task 1 gives 200 credits, enough for a claim on card 11. The accepted dialog's button
        // then opens the owned rewards at position 2.
        api.call("POST", "/api/v1/gift_cards", "id=11");
        // The claim is decided at the device's next answer, after the task's message.
        startMain();
        ApiRule.await(() -> latestDialog() instanceof DialogPurchaseStatusBinding);

        DialogPurchaseStatusBinding dialog = (DialogPurchaseStatusBinding) latestDialog();
        assertEquals(main.getString(R.string.dialog_purchase_accepted_button), dialog.actionButton.getText().toString());
        dialog.actionButton.performClick();
        assertNull(latestDialog());
        assertScreen(2, OwnedRewardsListFragment.class, R.string.your_profile);
    }

    @Test
    public void refusedPurchaseMessageOnlyDismisses() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        // Posted as the app posts a server answer's messages (MessageEventPublisher): to refuse a
        // claim, the stand-in needs a card's codes used up by claims worth more than one device
        // can earn.
        MainView messages = new MainView();
        // Injection gives this MainView the deviceListView that the app uses to show a server
        // answer's messages.
        App.getAppComponent().inject(messages);
        messages.deviceListView.showMessages(Collections.singletonList(new Gson().fromJson(
                "{\"message_type\":\"GiftCardCodeReservation\",\"accepted\":false,\"title\":\"Bookshelf $1\"}",
                Message.class)));
        ApiRule.await(() -> latestDialog() != null);

        DialogPurchaseStatusBinding dialog = (DialogPurchaseStatusBinding) latestDialog();
        assertEquals(main.getString(R.string.dialog_purchase_rejected_button), dialog.actionButton.getText().toString());
        // The refused dialog's button only dismisses it, so the rewards list stays on screen at
        // position 1.
        dialog.actionButton.performClick();
        assertNull(latestDialog());
        assertScreen(1, RewardsListFragment.class, R.string.rewards);
    }

    /** Opens the first card of the rewards list as the user does; answers the intent it started. */
    private Intent openCard() {
        // The test waits until the list has bound at least one card.
        ApiRule.await(() -> main.findViewById(R.id.giftCardRoot) != null);
        View card = main.findViewById(R.id.giftCardRoot);
        // The loop climbs from the card's root to the direct child of a RecyclerView, the item
        // view that handles the click.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void notEnoughCreditsResultShowsOwnedRewards() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        Intent intent = openCard();
        // main is paused and stopped while the details screen runs, as it would be behind it.
        controller.pause().stop();
        // This device has no credits: the card's button hands back "not enough credits".
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class, intent).setup().get();
        // The click sits inside the condition, so it is repeated until the details screen
        // finishes. This covers a button that does nothing until its data has loaded.
        ApiRule.await(() -> details.findViewById(R.id.actionButton).performClick() && details.isFinishing());
        // The details screen's result code and intent are handed back to main as a real result
        // would be.
        shadowOf(main).receiveResult(intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        controller.restart().resume();
        assertScreen(2, OwnedRewardsListFragment.class, R.string.your_profile);
    }

    @Test
    public void purchasedResultShowsThePendingReservation() {
        mainIntent = ApiRule.registerDevice();
        startMain();
        Intent details = openCard();
        controller.pause().stop();
        // EXTRA_RESULT 1 with a card id is what a successful claim hands back. main answers it
        // with the owned rewards and the reward_pending toast.
        Intent result = new Intent().putExtra("EXTRA_RESULT", 1).putExtra("EXTRA_CARD_ID", 11L);
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, result);
        controller.restart().resume();

        assertScreen(2, OwnedRewardsListFragment.class, R.string.your_profile);
        assertEquals(main.getString(R.string.reward_pending), ShadowToast.getTextOfLatestToast());
    }
}
