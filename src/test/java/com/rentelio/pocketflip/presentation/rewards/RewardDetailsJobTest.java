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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
 * Job 8: reward details as a card of the rewards list opens them. Credits and other devices are
 * set up on the stand-in over HTTP with the token the splash stored.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailsJobTest {

    @Rule public ApiRule api = new ApiRule();

    private MainActivity main;
    private PreferencesStore preferences;

    @Before
    public void start() {
        main = RewardsListJobTest.startMain(RewardsListJobTest.registeredDevice());
        preferences = new PreferencesStore(RuntimeEnvironment.getApplication());
        ApiRule.await(() -> main.findViewById(R.id.list) != null
                && ((RecyclerView) main.findViewById(R.id.list)).findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    public void showsTheRewardAndAppliesAnInviteCode() throws IOException {
        RewardDetailsActivity details = open(1, 0);
        RewardDetailsBinding binding = binding(details);
        assertEquals("Codes can't be exchanged for cash.", binding.disclaimer.getText().toString());
        assertEquals("Bookshelf $1", binding.title.getText().toString());
        assertTrue(binding.credits.getText().toString().startsWith("0"));

        String code = otherDeviceInviteCode();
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

        apply(details, "NOSUCH");
        ApiRule.await(() -> "Unknown invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, binding.rewardDetailsHeader.inviteButton.getVisibility());

        call(new Request.Builder().url(api.server.baseUrl() + "/api/v1/invites")
                .post(new FormBody.Builder().add("invite_code", otherDeviceInviteCode()).build()));
        apply(details, "ANYONE");
        ApiRule.await(() -> "This device has already been invited".equals(ShadowToast.getTextOfLatestToast())
                && binding.rewardDetailsHeader.inviteButton.getVisibility() == View.GONE);
    }

    @Test
    public void aClaimNeedsCreditsAndAFacebookLoginThenHandsBackTheCard() throws IOException {
        RewardDetailsActivity tooDear = open(2, 1);
        tooDear.findViewById(R.id.actionButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tooDear).getResultCode());
        assertEquals(0, shadowOf(tooDear).getResultIntent().getIntExtra("EXTRA_RESULT", -1));

        giveCredits();
        RewardDetailsActivity noLogin = open(1, 0);
        ApiRule.await(() -> binding(noLogin).credits.getText().toString().startsWith("200"));
        noLogin.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.authButton).performClick();
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(noLogin).getNextStartedActivityForResult().intent.getComponent().getClassName());

        preferences.setFacebookToken("facebook-token-of-an-earlier-login");
        RewardDetailsActivity claim = open(1, 0);
        ApiRule.await(() -> binding(claim).credits.getText().toString().startsWith("200"));
        claim.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ApiRule.await(claim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(claim).getResultCode());
        assertEquals(1, shadowOf(claim).getResultIntent().getIntExtra("EXTRA_RESULT", -1));
        assertEquals(11L, shadowOf(claim).getResultIntent().getLongExtra("EXTRA_CARD_ID", -1));
        assertEquals(100, new JsonParser().parse(call(new Request.Builder()
                .url(api.server.baseUrl() + "/api/v1/devices/me"))).getAsJsonObject()
                .getAsJsonObject("device").get("credits").getAsInt());

        RewardDetailsActivity refused = open(1, 0);
        ApiRule.await(() -> binding(refused).credits.getText().toString().startsWith("100"));
        call(new Request.Builder().url(api.server.baseUrl() + "/api/v1/gift_cards")
                .post(new FormBody.Builder().add("id", "11").build()));
        refused.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        ApiRule.await(() -> "Not enough credits: Bookshelf $1 needs 100, you have 0".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    /** Clicks a card of a list row as the user would and opens what it starts. */
    private RewardDetailsActivity open(int row, int card) {
        RecyclerView list = main.findViewById(R.id.list);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        RecyclerView cards = (RecyclerView) (row == 1 ? item : item.findViewById(R.id.listCards));
        cards.getChildAt(card).performClick();
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        ApiRule.await(() -> binding(details).getGiftCard() != null && binding(details).getDevice() != null);
        return details;
    }

    private static RewardDetailsBinding binding(RewardDetailsActivity details) {
        return DataBindingUtil.getBinding(((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void apply(RewardDetailsActivity details, String code) {
        binding(details).rewardDetailsHeader.discountCodeInput.setText(code);
        binding(details).rewardDetailsHeader.applyDiscountCodeButton.performClick();
    }

    /** Registers another device on the stand-in and answers its invite code. */
    private String otherDeviceInviteCode() throws IOException {
        JsonObject device = new JsonObject();
        device.addProperty("advertising_id", "another-device");
        JsonObject body = new JsonObject();
        body.add("device", device);
        String answer = call(new Request.Builder().url(api.server.baseUrl() + "/api/v1/devices")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())));
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("device").get("invite_code").getAsString();
    }

    /** Starts and completes task 1 (200 credits) for this app's device. */
    private void giveCredits() throws IOException {
        call(new Request.Builder().url(api.server.baseUrl() + "/api/v1/task_transactions")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"task\":{\"id\":1}}")));
        call(new Request.Builder().url(api.server.baseUrl() + "/api/v1/task_transactions/1/complete")
                .patch(RequestBody.create(MediaType.parse("application/json"), "{}")));
    }

    private String call(Request.Builder request) throws IOException {
        request.header("X-Authorization", preferences.getToken());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(response.toString(), response.isSuccessful());
            return response.body().string();
        }
    }
}
