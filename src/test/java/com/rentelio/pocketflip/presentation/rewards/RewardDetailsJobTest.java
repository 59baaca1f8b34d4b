/*
 * Opens RewardDetailsActivity from cards of the rewards list in MainActivity, then runs the
 * invite-code and claim flows and checks them against the server. start() registers a device,
 * starts main through RewardsListJobTest.startMain and waits until row 2 has a view holder,
 * because open reads rows 1 and 2. open clicks a card, builds the details screen from the intent
 * that was started, and waits until both the gift card and the device are bound. The binding
 * helper reads the data binding off the content root. Server-side state is set through api calls.
 */
package com.rentelio.pocketflip.presentation.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.RewardDetailsBinding;
import com.rentelio.pocketflip.presentation.core.PreferencesStore;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;

import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reward details as a card of the rewards list opens them. Credits and other devices are
 * set up on the stand-in over HTTP with the token the splash stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailsJobTest {

    @Rule public ApiRule api = new ApiRule();

    private MainActivity main;

    @Before
    public void start() {
        // Both the list and its row-2 holder must exist before open can click cards in rows 1 and
        // 2.
        main = RewardsListJobTest.startMain(ApiRule.registerDevice());
        ApiRule.await(() -> main.findViewById(R.id.list) != null
                && ((RecyclerView) main.findViewById(R.id.list)).findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    public void showsTheRewardAndAppliesAnInviteCode() throws IOException {
        // Row 1 is the featured strip, whose first card is card 11. A fresh device starts with 0
        // credits.
        RewardDetailsActivity details = open(1, 0);
        RewardDetailsBinding binding = binding(details);
        assertEquals("Codes can't be exchanged for cash.", binding.disclaimer.getText().toString());
        assertEquals("Bookshelf $1", binding.title.getText().toString());
        assertTrue(binding.credits.getText().toString().startsWith("0"));

        // Applying another device's invite code adds 50 credits, which shows in the header and in
        // the discount_code_applied toast.
        String code = api.anotherDevicesInviteCode();
        binding.rewardDetailsHeader.inviteButton.performClick();
        binding.rewardDetailsHeader.discountCodeInput.setText(code);
        binding.rewardDetailsHeader.applyDiscountCodeButton.performClick();
        ApiRule.await(() -> binding.credits.getText().toString().startsWith("50"));
        assertEquals(details.getString(R.string.discount_code_applied, 50), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCodeShowsTheServersErrorAndError110MarksTheDeviceInvited() throws IOException {
        RewardDetailsActivity details = open(1, 0);
        RewardDetailsBinding binding = binding(details);

        // An unknown code shows the server's error text and leaves the invite button visible.
        apply(details, "NOSUCH");
        ApiRule.await(() -> "Unknown invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, binding.rewardDetailsHeader.inviteButton.getVisibility());

        // This device is invited through the API first. Any code applied afterwards brings the
        // error shown next, and the invite button is hidden.
        api.call("POST", "/api/v1/invites", "invite_code=" + api.anotherDevicesInviteCode());
        apply(details, "ANYONE");
        ApiRule.await(() -> "This device has already been invited".equals(ShadowToast.getTextOfLatestToast())
                && binding.rewardDetailsHeader.inviteButton.getVisibility() == View.GONE);
    }

    @Test
    public void aClaimNeedsCreditsAndAFacebookLoginThenHandsBackTheCard() throws IOException {
        // Row 2 is provider 1's strip and card 1 is card 12. With 0 credits the action button at
        // once sets RESULT_OK with EXTRA_RESULT 0.
        RewardDetailsActivity tooDear = open(2, 1);
        tooDear.findViewById(R.id.actionButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tooDear).getResultCode());
        assertEquals(0, shadowOf(tooDear).getResultIntent().getIntExtra("EXTRA_RESULT", -1));

        // Task 1 gives 200 credits. With no stored login token, confirming the claim leads to the
        // login dialog, whose button starts FacebookActivity.
        api.completeTask(1);
        RewardDetailsActivity noLogin = open(1, 0);
        ApiRule.await(() -> binding(noLogin).credits.getText().toString().startsWith("200"));
        noLogin.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.authButton).performClick();
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(noLogin).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // With a stored token the claim goes through. It hands back result 1 and card 11, and the
        // server's 200 credits drop by the card's 100, to 100.
        new PreferencesStore(RuntimeEnvironment.getApplication()).setFacebookToken("facebook-token-of-an-earlier-login");
        RewardDetailsActivity claim = open(1, 0);
        ApiRule.await(() -> binding(claim).credits.getText().toString().startsWith("200"));
        claim.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ApiRule.await(claim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(claim).getResultCode());
        assertEquals(1, shadowOf(claim).getResultIntent().getIntExtra("EXTRA_RESULT", -1));
        assertEquals(11L, shadowOf(claim).getResultIntent().getLongExtra("EXTRA_CARD_ID", -1));
        assertEquals(100, api.call("GET", "/api/v1/devices/me", null).getAsJsonObject("device").get("credits").getAsInt());

        RewardDetailsActivity refused = open(1, 0);
        ApiRule.await(() -> binding(refused).credits.getText().toString().startsWith("100"));
        // A claim for card 11 made straight through the API brings the server from 100 to 0
        // credits while the screen still shows 100. The app's own claim is then refused with the
        // server's text, and the screen stays open.
        api.call("POST", "/api/v1/gift_cards", "id=11");
        refused.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ApiRule.await(() -> "Not enough credits: Bookshelf $1 needs 100, you have 0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    /** Clicks a card of a list row as the user would and opens what it starts. */
    private RewardDetailsActivity open(int row, int card) {
        RecyclerView list = main.findViewById(R.id.list);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        // Row 1's item view is itself the card RecyclerView, while the other rows hold theirs at
        // listCards.
        RecyclerView cards = (RecyclerView) (row == 1 ? item : item.findViewById(R.id.listCards));
        // getChildAt counts only laid-out children, so the card must already be on screen.
        cards.getChildAt(card).performClick();
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ApiRule.await(() -> binding(details).getGiftCard() != null && binding(details).getDevice() != null);
        return details;
    }

    private static RewardDetailsBinding binding(RewardDetailsActivity details) {
        return DataBindingUtil.getBinding(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * This sets the code and presses apply without first pressing the invite button.
     */
    private static void apply(RewardDetailsActivity details, String code) {
        binding(details).rewardDetailsHeader.discountCodeInput.setText(code);
        binding(details).rewardDetailsHeader.applyDiscountCodeButton.performClick();
    }
}
