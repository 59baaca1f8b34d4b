/*
 * Drives the owned rewards list that MainActivity hosts, and the screens its rows open, against
 * the local API server that ApiRule runs for each test. Each test first completes tasks and claims
 * cards through api.call so the device owns reservations. It then starts MainActivity with the
 * intent saved in registerDevice, picks the drawer entry and polls with ApiRule.await until the
 * rows it expects are laid out. The helpers find the adapter and a laid-out row by reservation id,
 * and claim and reservation read ids and codes from the API's JSON, so every assertion compares
 * the screen with the server.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.OwnedRewardDetailsBinding;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.main.MainActivityJobsTest;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The owned rewards screen as MainActivity hosts it, and the details its rows open, against
 * the API stand-in. Claims are made on the stand-in with the token the splash stored.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnedRewardsJobsTest {

    /**
     * JUnit builds a new test instance, and so a new ApiRule, for every test method; api.call and
     * api.server below both go through it.
     */
    @Rule public ApiRule api = new ApiRule();

    /**
     * Set once per test and reused by every startMain call, so the offline restart in the first
     * test starts MainActivity exactly like the online one.
     */
    private Intent mainIntent;

    @Before
    public void registerDevice() {
        // Runs before each test body, so the tasks completed and cards claimed there belong to an
        // already registered device.
        mainIntent = ApiRule.registerDevice();
    }

    @Test
    public void listComesFromDiskThenApiAndRefreshes() throws IOException {
        api.completeTask(1);
        api.completeTask(2);
        api.completeTask(3);
        claim(11);
        claim(11);
        api.call("GET", "/api/v1/devices/me", null); // decides both claims
        // Main starts only after both claims exist on the server, so the first load already holds
        // two reservations.
        OwnedRewardsListFragment owned = openOwnedRewards(startMain().get());
        ApiRule.await(() -> adapter(owned).getItemCount() == 3); // header + 2
        assertEquals(View.GONE, owned.getView().findViewById(R.id.emptyPlaceholder).getVisibility());

        // This third claim exists only on the server until onRefresh fetches again, which moves
        // the count from 3 to 4; no devices/me call follows it, so the list also counts a
        // reservation that is still pending.
        claim(11);
        owned.onRefresh(); // the swipe layout's listener
        ApiRule.await(() -> adapter(owned).getItemCount() == 4);

        // With the API gone a new screen still shows the rows stored on disk.
        api.server.stop();
        // A count of 4 rather than 3 here shows the list kept on disk is the refreshed one, not
        // just the first load.
        OwnedRewardsListFragment offline = openOwnedRewards(startMain().get());
        ApiRule.await(() -> adapter(offline).getItemCount() == 4);
    }

    @Test
    public void noClaimsShowsThePlaceholder() {
        // With no claims the list never gets a row, so the placeholder must turn visible and the
        // RecyclerView is hidden; the await polls because the load answers later.
        OwnedRewardsListFragment owned = openOwnedRewards(startMain().get());
        ApiRule.await(() -> owned.getView().findViewById(R.id.emptyPlaceholder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, owned.getView().findViewById(R.id.list).getVisibility());
    }

    @Test
    public void purchaseResultFlashesTheNewestReservationOfTheCard() throws Exception {
        api.completeTask(1);
        claim(11);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();

        // The rewards screen opens a card's details, which claim it and hand back the result.
        RewardDetailsActivity.start(main, 1, 11, true, null, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Main is paused and stopped before details is set up, so the later restart and resume
        // mirror coming back from details.
        controller.pause().stop();
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class, intent).setup().get();
        // Claimed on the server before onPurchaseSucceeded, so newest is the latest reservation of
        // card 11 when main reloads, and the earlier claim of the same card must not be the one
        // that flashes.
        long newest = claim(11);
        details.onPurchaseSucceeded(11);
        // Hands details' result code and intent to main as if details had finished; this is how
        // main learns which card was bought.
        shadowOf(main).receiveResult(intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Frames come with the clock only, so the colour can be seen between them.
        ShadowChoreographer.setPaused(true);
        controller.restart().resume();

        // The cast assumes the returned result switched main to the owned rewards list; otherwise
        // it throws a ClassCastException here.
        OwnedRewardsListFragment owned = (OwnedRewardsListFragment) main.getCurrentFragment();
        int highlight = main.getResources().getColor(R.color.highlight_reward);
        // Ten-second wall-clock limit; each pass advances the main looper by one 16 ms frame, then
        // sleeps 5 ms so background work can post its results.
        long end = System.currentTimeMillis() + 10_000;
        // row gives null until the reservation is laid out, and hasColor reads null as no colour,
        // so the loop also waits through the list load.
        while (!hasColor(row(owned, newest), highlight)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
            if (System.currentTimeMillis() > end) {
                fail("the newest reservation of card 11 never flashed");
            }
        }
    }

    @Test
    public void acceptedRewardOpensItsCodeAndProviderPendingOneToasts() throws IOException {
        api.completeTask(1);
        // This first claim is decided by the devices/me call that follows and so carries a code;
        // the second claim comes later and is left pending.
        long accepted = claim(11);
        api.call("GET", "/api/v1/devices/me", null);
        // The code is read from the server's owned list so the details screen can be compared with
        // it.
        String code = reservation(accepted).get("code").getAsString();
        MainActivity main = startMain().get();
        // Main must show 100 credits and a filled country spinner before the test goes on.
        awaitStartUp(main, "100");
        long pending = claim(11); // nothing asks the stand-in for messages after the start-up calls
        OwnedRewardsListFragment owned = openOwnedRewards(main);
        ApiRule.await(() -> row(owned, pending) != null && row(owned, accepted) != null);

        // The pending row must only toast, while the accepted row is then expected to start
        // OwnedRewardDetailsActivity, whose intent is taken from main's shadow.
        row(owned, pending).performClick();
        assertEquals(main.getString(R.string.reward_pending), ShadowToast.getTextOfLatestToast());

        row(owned, accepted).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Chrome makes no session here: the browser opens it.
        ApiRule.chromeWithoutWarmup();
        // Only created, not started, so the reservation has not been shown yet when copyCode is
        // first clicked.
        ActivityController<OwnedRewardDetailsActivity> opened = Robolectric.buildActivity(OwnedRewardDetailsActivity.class, next).create();
        OwnedRewardDetailsActivity details = opened.get();
        OwnedRewardDetailsBinding binding = DataBindingUtil.findBinding(details.findViewById(R.id.copyCode));
        binding.copyCode.performClick(); // before the reservation is shown there is nothing to copy
        assertEquals(main.getString(R.string.reward_pending), ShadowToast.getTextOfLatestToast());
        opened.start().resume().visible();
        ApiRule.await(() -> code.equals(binding.cardCode.getText().toString()));
        assertEquals("Go to Bookshelf", binding.goToButton.getText().toString());

        binding.copyCode.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        binding.goToButton.performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected link is built from api.server.baseUrl() rather than written out, so the
        // redeem address the screen opens must point at the local server.
        assertEquals(api.server.baseUrl() + "/redeem/bookshelf", browser.getDataString());

        // Leaving the screen releases the custom tabs service.
        opened.pause().stop().destroy();
        // customTabsConnection is the object the activity bound, so finding it among the unbound
        // connections proves destroy released it.
        assertTrue(shadowOf(main.getApplication()).getUnboundServiceConnections().contains(details.customTabsConnection));
    }

    private ActivityController<MainActivity> startMain() {
        // setup takes each new MainActivity through creation to resumed and visible; these
        // controllers are never destroyed.
        return Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
    }

    /** Waits until the start-up calls have answered: the device's credits and the countries show. */
    private static void awaitStartUp(MainActivity main, String credits) {
        Spinner countries = main.findViewById(R.id.countrySpinner);
        // MainActivityJobsTest.credits reads main's credits text, compared as a string such as
        // "100".
        ApiRule.await(() -> countries.getAdapter() != null && credits.equals(MainActivityJobsTest.credits(main)));
    }

    /** Picks "Your profile" in the drawer. */
    private static OwnedRewardsListFragment openOwnedRewards(MainActivity main) {
        ListView drawer = main.getDrawerFragment().getView().findViewById(R.id.list);
        // Position 2 is passed as both position and id, with a null view.
        drawer.performItemClick(null, 2, 2);
        // Waits for resumed, not only attached, so the fragment's view and adapter exist when
        // callers read them.
        ApiRule.await(() -> main.getCurrentFragment() instanceof OwnedRewardsListFragment
                && main.getCurrentFragment().isResumed());
        return (OwnedRewardsListFragment) main.getCurrentFragment();
    }

    private static OwnedRewardsAdapter adapter(OwnedRewardsListFragment owned) {
        RecyclerView list = owned.getView().findViewById(R.id.list);
        return (OwnedRewardsAdapter) list.getAdapter();
    }

    /** The laid-out row of the reservation, or null. */
    private static View row(OwnedRewardsListFragment owned, long reservationId) {
        RecyclerView list = owned.getView().findViewById(R.id.list);
        // Only children laid out now are scanned, so a row scrolled off screen gives null even
        // when its item exists.
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            // A child being removed or not yet bound reports NO_POSITION and is skipped; header
            // rows are not OwnedRewardItem and fail the instanceof check.
            Object item = position == RecyclerView.NO_POSITION ? null : adapter(owned).getItem(position);
            if (item instanceof OwnedRewardItem && ((OwnedRewardItem) item).reservation.id() == reservationId) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasColor(View view, int color) {
        // Only a plain ColorDrawable background counts; a null view or any other drawable gives
        // false.
        return view != null && view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getColor() == color;
    }

    /** Claims a gift card; the stand-in leaves the reservation pending. Returns its id. */
    private long claim(long cardId) throws IOException {
        // Posts the card id as a form body and reads reservation.id from the JSON answer.
        return api.call("POST", "/api/v1/gift_cards", "id=" + cardId)
                .getAsJsonObject("reservation").get("id").getAsLong();
    }

    private JsonObject reservation(long id) throws IOException {
        // Scans every owned reservation on each call; an id that is not there ends in an
        // AssertionError, never null.
        for (Object reservation : api.call("GET", "/api/v1/gift_cards/owned", null).getAsJsonArray("reservations")) {
            if (((JsonObject) reservation).get("id").getAsLong() == id) {
                return (JsonObject) reservation;
            }
        }
        throw new AssertionError("no reservation " + id);
    }
}
