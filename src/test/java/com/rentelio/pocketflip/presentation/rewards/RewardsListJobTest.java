/*
 * Checks the rewards list that MainActivity opens on first launch. rows() sums the list up as a
 * string of row kinds with each strip's card ids, and US and DE are the expected shapes for the
 * two countries the spinner offers. The tests compare rows() against these inside ApiRule.await
 * while they refresh, switch country and relaunch. They also stop the server to see the disk copy
 * and the error state. RewardDetailsJobTest reuses startMain.
 */
package com.rentelio.pocketflip.presentation.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.rewards.details.RewardDetailsActivity;
import com.rentelio.pocketflip.presentation.rewards.list.FeaturedGiftCardListItem;
import com.rentelio.pocketflip.presentation.rewards.list.GiftCardProviderItem;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsFooterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The rewards list of a country, as the first launch opens it in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RewardsListJobTest {

    /**
     * Each entry is one adapter row: header, the featured strip, each provider's strip by provider
     * id, then the footer. Bracketed numbers are card ids.
     */
    private static final String US = "[header, featured [11], provider 1 [11, 12], provider 2 [21], footer]";
    private static final String DE = "[header, featured [13], provider 1 [13], provider 2 [22], footer]";

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void listOfTheCountryRefreshesOpensARewardAndStartsEarning() {
        MainActivity main = startMain(ApiRule.registerDevice());
        ApiRule.await(() -> US.equals(rows(main)));
        // Scrolling to row 4 makes the footer get a view holder before its text is read.
        list(main).scrollToPosition(4);
        ApiRule.await(() -> list(main).findViewHolderForAdapterPosition(4) != null);
        assertTrue(((TextView) row(main, 4)).getText().toString().startsWith("Gift cards are paid with credits."));
        list(main).scrollToPosition(0);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.getCurrentFragment().getView();
        // An array lets the posted lambda record whether the spinner was on. Requiring that flag
        // and then a stopped spinner proves a refresh both started and ended.
        boolean[] refreshing = new boolean[1];
        ((SwipeRefreshLayout.OnRefreshListener) main.getCurrentFragment()).onRefresh();
        swipe.post(() -> refreshing[0] = swipe.isRefreshing());
        ApiRule.await(() -> refreshing[0] && !swipe.isRefreshing() && US.equals(rows(main)));

        RecyclerView featured = (RecyclerView) row(main, 1);
        // The card lays its credits out where it measured them: past the provider and their own margin.
        View provider = featured.getChildAt(0).findViewById(R.id.providerImage);
        View credits = featured.getChildAt(0).findViewById(R.id.credits);
        // If the provider image's right edge is at 100, its right margin is 8 and the credits'
        // left margin is 4, the credits must start at 112.
        assertEquals(provider.getRight() + ((ViewGroup.MarginLayoutParams) provider.getLayoutParams()).rightMargin
                + ((ViewGroup.MarginLayoutParams) credits.getLayoutParams()).leftMargin, credits.getLeft());
        featured.getChildAt(0).performClick();
        ShadowActivity.IntentForResult details = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RewardDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        // Featured card 11 belongs to provider 1 and is started with request code 1.
        assertEquals(1L, details.intent.getLongExtra("EXTRA_PROVIDER_ID", -1));
        assertEquals(11L, details.intent.getLongExtra("EXTRA_CARD_ID", -1));
        assertEquals(1, details.requestCode);

        // The header's start-earning button switches main to screen 0, the tasks.
        row(main, 0).findViewById(R.id.startEarningBtn).performClick();
        assertEquals(0, main.getCurrentScreen());
        assertEquals(main.getString(R.string.tasks), ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void countryChosenInTheSpinnerIsLoadedAndKeptForTheNextStart() {
        Intent next = ApiRule.registerDevice();
        MainActivity main = startMain(next);
        ApiRule.await(() -> US.equals(rows(main)));

        Spinner spinner = main.findViewById(R.id.countrySpinner);
        // Position 1 is the country whose list matches DE.
        spinner.setSelection(1);
        ApiRule.await(() -> DE.equals(rows(main)));

        // A later launch opens on the tasks, so drawer item 1 has to be clicked to reach the
        // rewards. The spinner must then still be at position 1.
        MainActivity again = startMain(next);
        ListView drawer = again.getDrawerFragment().getView().findViewById(R.id.list);
        shadowOf(drawer).performItemClick(1);
        Spinner countries = again.findViewById(R.id.countrySpinner);
        // The adapter check makes sure the selected position is read from a filled spinner.
        ApiRule.await(() -> DE.equals(rows(again)) && countries.getAdapter() != null);
        assertEquals(1, countries.getSelectedItemPosition());
    }

    @Test
    public void theDiskCopyShowsWithoutTheApi() {
        Intent next = ApiRule.registerDevice();
        MainActivity first = startMain(next);
        ApiRule.await(() -> US.equals(rows(first)));
        api.server.stop();
        // A slow computation thread lets the cloud's error catch up with the disk copy on its way to the list.
        ScheduledExecutorService slow = Executors.newSingleThreadScheduledExecutor();
        // Every computation task now runs 500 ms late on one thread. The finally block resets the
        // hook and stops that thread even when the await fails, so later tests get the normal
        // scheduler.
        RxJavaHooks.setOnComputationScheduler(computation -> Schedulers.from(task -> slow.schedule(task, 500, TimeUnit.MILLISECONDS)));
        try {
            MainActivity again = startMain(next);
            shadowOf((ListView) again.getDrawerFragment().getView().findViewById(R.id.list)).performItemClick(1);
            ApiRule.await(() -> US.equals(rows(again)));
        } finally {
            RxJavaHooks.reset();
            slow.shutdownNow();
        }
    }

    @Test
    public void emptyListAndLoadErrorAreShownWhenTheApiFails() {
        Intent next = ApiRule.registerDevice();
        // The server is stopped before the first load, so nothing is on disk. The list ends up
        // empty, shows no_results and reports error_loading_tasks.
        api.server.stop();

        MainActivity main = startMain(next);
        ApiRule.await(() -> shows(main, R.string.error_loading_tasks));
        assertEquals("[]", rows(main));
        assertTrue(shows(main, R.string.no_results));
    }

    static MainActivity startMain(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MainActivity main) {
        return main.getCurrentFragment().getView().findViewById(R.id.list);
    }

    private static View row(MainActivity main, int position) {
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows the list adapter holds, with the card ids of each strip. */
    private static String rows(MainActivity main) {
        // An empty string before the fragment's view exists lets await call this early without a
        // NullPointerException.
        if (main.getCurrentFragment() == null || main.getCurrentFragment().getView() == null) {
            return "";
        }
        List<String> rows = new ArrayList<>();
        for (Object item : ((BaseBindingAdapter<?>) list(main).getAdapter()).getItems()) {
            List<Long> ids = new ArrayList<>();
            if (item instanceof FeaturedGiftCardListItem) {
                for (GiftCardProviderMerged merged : ((FeaturedGiftCardListItem) item).items) {
                    ids.add(merged.card.id());
                }
                rows.add("featured " + ids);
            } else if (item instanceof GiftCardProviderItem) {
                for (GiftCard card : ((GiftCardProviderItem) item).provider.cards()) {
                    ids.add(card.id());
                }
                rows.add("provider " + ((GiftCardProviderItem) item).provider.id() + " " + ids);
            } else {
                // Any row that is neither a strip nor the footer is counted as the header.
                rows.add(item instanceof RewardsFooterItem ? "footer" : "header");
            }
        }
        return rows.toString();
    }

    /** Whether a shown text view (the snackbar's among them) holds the string. */
    private static boolean shows(MainActivity main, int stringRes) {
        // The search starts at the decor view, so text in a snackbar counts as well.
        return shows(main.getWindow().getDecorView(), main.getString(stringRes));
    }

    private static boolean shows(View view, String text) {
        // isShown is true only when the view and all its ancestors are visible. The search is
        // depth-first and stops at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
