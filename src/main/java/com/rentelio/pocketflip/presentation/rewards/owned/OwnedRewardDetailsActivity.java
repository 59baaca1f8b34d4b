/*
 * Shows the details of one owned reward reservation. start() puts the reservation id in the
 * intent, plus the list card's measured sizes on API 21+ when a card view is given, and launches
 * with a shared-element transition. onCreate checks the id, injects dependencies, postpones that
 * transition and asks the presenter to load the reservation. When the presenter calls
 * showReservation, the reservation is bound, the postponed transition is released, and a Custom
 * Tabs connection is opened to warm up and pre-announce the gift card's redeem URL. A missing id
 * or a presenter error shows a toast and finishes.
 */
package com.rentelio.pocketflip.presentation.rewards.owned;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.OwnedRewardDetailsBinding;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.CardSizeInfo;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.GiftCardSharedElementCallback;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.Size;
import com.rentelio.pocketflip.presentation.util.ActivityUtils;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.rentelio.pocketflip.presentation.util.MathUtils;

public class OwnedRewardDetailsActivity extends BaseActivity implements OwnedRewardDetailsView {

    private static final String TAG = OwnedRewardDetailsActivity.class.getSimpleName();
    private static final String EXTRA_CARD_SIZE_INFO = "EXTRA_CARD_SIZE_INFO";
    private static final String EXTRA_HAS_SHARED_ELEMENT = "EXTRA_HAS_SHARED_ELEMENT";
    private static final String EXTRA_RESERVATION_ID = "EXTRA_RESERVATION_ID";

    /**
     * Filled by injection; used only to report a failed Custom Tabs bind.
     */
    DeviceListener errorTracker;
    /**
     * Filled by injection in onCreate; attached in onCreate and onResume, detached in onPause.
     */
    OwnedRewardDetailsPresenter presenter;

    private OwnedRewardDetailsBinding binding;
    /**
     * -1 is the marker for a missing extra, and onCreate finishes on it.
     */
    private long reservationId;
    private CustomTabsClient customTabsClient;
    /**
     * Null until the service connects and warmup succeeds; onGoToClick passes it on as it is.
     */
    private CustomTabsSession customTabsSession;
    /**
     * Becomes true once any bind call has started, and tells onDestroy to unbind.
     */
    private boolean customTabsBound;

    /**
     * requestCode only reaches the launch when the context resolves to an Activity. Otherwise it
     * falls back to context.startActivity, with no result and no scene transition.
     */
    public static void start(Context context, long reservationId, View cardView, int requestCode) {

        // The shared-element path needs both a card view to measure and API 21+, where scene
        // transitions exist.
        boolean hasSharedElement = cardView != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        Intent intent = new Intent(context, OwnedRewardDetailsActivity.class);
        intent.putExtra(EXTRA_RESERVATION_ID, reservationId);

        if (hasSharedElement) {

            // Sizes are measured here, while the list card is still laid out, so the details
            // screen can morph from them.
            intent.putExtra(EXTRA_CARD_SIZE_INFO, createCardSizeInfo(cardView));
            intent.putExtra(EXTRA_HAS_SHARED_ELEMENT, true);

            Activity activity = ActivityUtils.getActivity(context);

            if (activity != null) {
                // The card view is paired with the shared transition name, which the details card
                // must also carry for the morph to match.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        Pair.create(cardView, activity.getString(R.string.transition_reward_details_card)));

                activity.startActivityForResult(intent, requestCode, options.toBundle());
            } else {
                Log.e(TAG, "Couldn't extract activity from context");
                context.startActivity(intent);
            }
        } else {
            Activity activity = ActivityUtils.getActivity(context);

            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                Log.e(TAG, "Couldn't extract activity from context");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Reads sizes, margins and text sizes from the list card's child views. credits and bottomText
     * must exist, because their text sizes are read directly. A missing logo or background view
     * yields an empty Size or Rect. The best-seller size is always recorded as 0 by 0.
     */
    private static CardSizeInfo createCardSizeInfo(View cardView) {

        View cardBackgroundView = cardView.findViewById(R.id.cardColorImage);
        View logoImage = cardView.findViewById(R.id.providerImage);
        TextView bestSellerLabel = (TextView) cardView.findViewById(R.id.bestSellerBadge);
        TextView bottomText = (TextView) cardView.findViewById(R.id.bottomText);
        TextView creditsText = (TextView) cardView.findViewById(R.id.credits);

        Size logoSize = getSize(logoImage);
        Size bestSellerSize = new Size(0, 0);
        Size backgroundSize = getSize(cardBackgroundView);
        Size cardSize = getSize(cardView);

        Rect logoMargins = getMargins(logoImage);
        Rect bestSellerMargins = getMargins(bestSellerLabel);
        Rect backgroundMargins = getMargins(cardBackgroundView);

        float creditsTextSize = creditsText.getTextSize();
        float bottomTextSize = bottomText.getTextSize();

        return new CardSizeInfo(cardSize,
                logoSize,
                bestSellerSize,
                bestSellerMargins,
                backgroundSize,
                creditsTextSize,
                bottomTextSize,
                logoMargins,
                backgroundMargins);
    }

    /**
     * A null view gives an all-zero Rect. Otherwise the view's layout params must be
     * MarginLayoutParams, or the cast throws ClassCastException.
     */
    private static Rect getMargins(View view) {
        Rect margins;
        if (view == null) {
            margins = new Rect();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            margins = new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        return margins;
    }

    /**
     * Width and height are laid-out pixel sizes, so they are 0 by 0 if the view has not been
     * measured yet.
     */
    private static Size getSize(View view) {
        return view == null ? new Size() : new Size(view.getWidth(), view.getHeight());
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // Without extras there is no reservation id, so the screen closes before injection or
        // layout.
        if (extras == null) {
            showErrorAndFinish();
            return;
        }

        // The -1 default doubles as the not-provided marker, so a real id of -1 is also rejected.
        reservationId = extras.getLong(EXTRA_RESERVATION_ID, -1);
        if (reservationId == -1) {
            showErrorAndFinish();
            return;
        }

        // Injection must come before any use of presenter or errorTracker below.
        App.getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_owned_reward_details);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(null);

        styleToolbar(true, R.drawable.ic_arrow_back_white_24dp);

        // The enter transition stays postponed until showReservation, so the card morphs only once
        // data is bound. GiftCardSharedElementCallback gets the list card's recorded sizes plus
        // the details card's credits and bottom text dimensions.
        if (extras.getBoolean(EXTRA_HAS_SHARED_ELEMENT)) {
            CardSizeInfo sizeInfo = extras.getParcelable(EXTRA_CARD_SIZE_INFO);
            supportPostponeEnterTransition();
            setEnterSharedElementCallback(new GiftCardSharedElementCallback(this,
                    sizeInfo,
                    R.dimen.card_owned_reward_details_credits_text_size,
                    R.dimen.card_owned_reward_details_bottom_text_size));
        }

        // scrollPxDistance is the scroll offset at which the toolbar shadow reaches full alpha.
        // For example, if dpToPx gives 32 px, an offset of 16 px gives alpha 0.5.
        int scrollDpDistance = 16;
        final int scrollPxDistance = ClipboardHelper.dpToPx(this, scrollDpDistance);

        TypedValue valueHolder = new TypedValue();
        // The minimum diagonal ratio is a float dimension resource, so it is read through
        // TypedValue.
        getResources().getValue(R.dimen.owned_reward_details_image_min_ration, valueHolder, true);
        final float minRatio = valueHolder.getFloat();

        NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollOffset = v.computeVerticalScrollOffset();

                // fraction is the scroll offset relative to the background image height. The
                // image's bottom diagonal coefficient is interpolated between minRatio and 1 by
                // that fraction.
                float fraction = (float) scrollOffset / binding.backgroundImage.getHeight();
                float ratio = MathUtils.interpolate(minRatio, 1, fraction);
                binding.backgroundImage.setBottomDiagonalCoefficient(ratio);

                float ratioAlpha = (float) scrollOffset / scrollPxDistance;

                // Once past scrollPxDistance with the shadow already shown, further updates are
                // skipped, and alpha stays where it was last set.
                if (ratioAlpha > 1 && binding.toolbarShadow.getVisibility() == View.VISIBLE) {
                    return;
                }
                // An offset of 0 hides the shadow entirely; any positive offset shows it with the
                // proportional alpha.
                binding.toolbarShadow.setVisibility(scrollOffset == 0 ? View.GONE : View.VISIBLE);
                binding.toolbarShadow.setAlpha(ratioAlpha);
            }
        };
        binding.scrollView.setOnScrollChangeListener(scrollListener);

        // The load result comes back through showReservation or showError.
        presenter.attachView(this);
        presenter.loadReservation(reservationId);
    }

    /**
     * Does nothing until a reservation is bound. The session stays null until Custom Tabs
     * connects, and ClipboardHelper.openUrl receives it as it is.
     */
    public void onGoToClick(View view) {
        Reservation reservation = binding.getReservation();
        if (reservation != null) {
            ClipboardHelper.openUrl(view.getContext(), customTabsSession, reservation.giftCard().redeemUrl());
        }
    }

    /**
     * Does nothing until a reservation is bound.
     */
    public void onCopyCodeClick(View view) {
        Reservation reservation = binding.getReservation();
        if (reservation == null) {
            return;
        }
        if (ClipboardHelper.copyToClipboard(this, reservation.code())) {
            showToast(R.string.copied_to_clipboard);
        } else {
            showToast(R.string.error_copy_to_clipboard);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attaches after onPause detached the view.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // One unbind releases every bind that showReservation made with this connection.
        if (customTabsBound) {
            unbindService(customTabsConnection);
        }
        super.onDestroy();
    }

    /**
     * Finishes through supportFinishAfterTransition, so a shared-element return transition can run
     * where one was set up.
     */
    private void showErrorAndFinish() {
        showToast(R.string.error_open_reward);
        supportFinishAfterTransition();
    }

    @Override
    public void showReservation(Reservation reservation) {
        // The reservation is bound first, so the released enter transition shows the card's data
        // and the service callback can read the redeem URL.
        binding.setReservation(reservation);

        supportStartPostponedEnterTransition();

        connectCustomTabs();
    }

    /**
     * Each showReservation call binds again with the same connection. OR-ing keeps customTabsBound
     * true once any bind started, so a later failure cannot stop onDestroy from unbinding. A
     * failed bind is reported through errorTracker.
     */
    private void connectCustomTabs() {
        String warmupPackage = "com.android.chrome";
        CustomTabsServiceConnection warmupCallback = customTabsConnection;

        boolean started = CustomTabsClient.bindCustomTabsService(this, warmupPackage, warmupCallback);
        customTabsBound |= started;
        if (!started) {
            errorTracker.notifyDeviceAdded("Error connecting to custom tabs service");
        }
    }

    @Override
    public void showError() {
        showErrorAndFinish();
    }

    /**
     * The connected client is warmed up. Only if warmup returns true is a session created and the
     * redeem URL passed to mayLaunchUrl, which lets the browser prefetch it.
     */
    CustomTabsServiceConnection customTabsConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            customTabsClient = client;
            if (customTabsClient.warmup(0L)) {

                customTabsSession = customTabsClient.newSession(null);

                // The reservation is already bound, because showReservation sets it before binding
                // the service.
                String url = binding.getReservation().giftCard().redeemUrl();

                // An empty or null URL is skipped, so nothing is pre-announced.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    if (uri != null)
                        customTabsSession.mayLaunchUrl(uri, null, null);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
