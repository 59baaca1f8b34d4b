/*
 * Shows one gift card from a provider, lets the user apply a discount code and buy the card with
 * device credits, and returns the outcome to the caller as an activity result. start measures the
 * tapped card view and launches with ids and transition extras; onCreate reads them, builds the
 * layout and postpones any shared-element transition. Each onResume asks the presenter for device
 * and provider, and their callbacks bind data, start the held transition, reopen any dialog
 * recorded in mDialogState and save a pending Facebook token. A purchase that needs Facebook goes
 * through an auth dialog, LoginManager and onActivityResult before the card is claimed again.
 */
package com.rentelio.pocketflip.presentation.rewards.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.ChangeBounds;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.DialogFacebookAuthBinding;
import com.rentelio.pocketflip.databinding.DialogPurchaseRewardBinding;
import com.rentelio.pocketflip.databinding.RewardDetailsBinding;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.presentation.a.BaseActivity;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.CardSizeInfo;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.GiftCardSharedElementCallback;
import com.rentelio.pocketflip.presentation.rewards.giftcardlayout.Size;
import com.rentelio.pocketflip.presentation.util.ActivityUtils;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;
import com.rentelio.pocketflip.presentation.util.MathUtils;
import com.rentelio.pocketflip.presentation.util.SimpleTextWatcher;
import com.rentelio.pocketflip.presentation.widget.CachedDrawableSpan;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class RewardDetailsActivity extends BaseActivity implements RewardDetailsView {

    private static final String TAG = RewardDetailsActivity.class.getSimpleName();

    /**
     * These are the intent extras read in onCreate. EXTRA_CARD_ID and EXTRA_RESULT are also reused
     * as keys in the result Intent sent back to the caller.
     */
    private static final String EXTRA_CARD_ID = "EXTRA_CARD_ID";
    private static final String EXTRA_PROVIDER_ID = "EXTRA_PROVIDER_ID";
    private static final String EXTRA_HAS_SHARED_ELEMENT = "EXTRA_HAS_SHARED_ELEMENT";
    private static final String EXTRA_FEATURED = "EXTRA_FEATURED";
    private static final String EXTRA_CARD_SIZE_INFO = "EXTRA_CARD_SIZE_INFO";
    private static final String EXTRA_RESULT = "EXTRA_RESULT";

    /**
     * These are the keys written in onSaveInstanceState. On restore, onCreate reads the ids and
     * the shared-element flag from them instead of from the intent extras.
     */
    private static final String SS_CARD_ID = "SS_CARD_ID";
    private static final String SS_PROVIDER_ID = "SS_PROVIDER_ID";
    private static final String SS_DIALOG_STATE = "SS_DIALOG_STATE";
    private static final String SS_HAS_SHARED_ELEMENT = "SS_HAS_SHARED_ELEMENT";

    /**
     * These are the values of EXTRA_RESULT. Both outcomes are sent with RESULT_OK, so a caller
     * tells them apart only by this extra.
     */
    private static final int RESULT_NOT_ENOUGH_CREDITS = 0;
    private static final int RESULT_PURCHASED = 1;

    /**
     * These are the values of mDialogState. showPendingDialog reopens a dialog for
     * STATE_PURCHASING and STATE_FB_AUTH, while STATE_FB_LOGIN, set during a login attempt,
     * reopens nothing.
     */
    private static final int STATE_NONE = -1;
    private static final int STATE_PURCHASING = 0;
    private static final int STATE_FB_AUTH = 1;
    private static final int STATE_FB_LOGIN = 2;

    /**
     * RewardDetailsActivityMembersInjector.injectMembers assigns this field, so it is
     * package-private. It must be set before onResume calls the presenter.
     */
    RewardsDetailsPresenter mPresenter;

    DeviceListener mAnalytics;

    private RewardDetailsBinding mBinding;

    /**
     * setupTransitions builds this set, and it is reused both when the discount panel is toggled
     * and in onDiscountApplied.
     */
    private TransitionSet mTransitionSet;
    /**
     * Holds whether the screen was entered through a shared-element transition. It comes from the
     * intent or saved state and decides whether back plays the custom slide-down animation.
     */
    private boolean mHasSharedElement;

    private Dialog mPurchaseDialog;
    /**
     * Names the dialog to rebuild after the next provider load. It is set by dismissDialogs and
     * initFacebook, reset by the Facebook callbacks, restored from saved state, and cleared to
     * STATE_NONE by showPendingDialog.
     */
    private int mDialogState = STATE_NONE;
    private Dialog mFacebookAuthDialog;

    private CallbackManager mFacebookCallbackManager;
    /**
     * Holds the token from a successful Facebook login until the next onProviderLoaded posts
     * saveFacebookToken, which sends it and sets it back to null.
     */
    private String mFacebookToken;

    private long mProviderId;
    private long mCardId;

    /**
     * setLoading creates this dialog lazily and hideProgress drops it, so each loading phase gets
     * a fresh dialog.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Launches the details screen for one card of one provider. A non-null sharedView on Lollipop
     * or later is measured into CardSizeInfo and animated under the transition_reward_details_card
     * name; otherwise the launch is plain. If no Activity can be unwrapped from context, it falls
     * back to startActivity and no result for requestCode comes back.
     */
    public static void start(Context context,
                             long providerId,
                             long cardId,
                             boolean featured,
                             View sharedView,
                             int requestCode) {
        boolean hasSharedView = (sharedView != null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.putExtra(EXTRA_PROVIDER_ID, providerId);
        intent.putExtra(EXTRA_CARD_ID, cardId);

        if (hasSharedView) {
            intent.putExtra(EXTRA_CARD_SIZE_INFO, createCardSizeInfo(sharedView));
            intent.putExtra(EXTRA_HAS_SHARED_ELEMENT, true);
            intent.putExtra(EXTRA_FEATURED, featured);
            // makeSceneTransitionAnimation and startActivityForResult both take an Activity, so
            // the context is unwrapped first.
            Activity activity = ActivityUtils.getActivity(context);
            if (activity != null) {
                android.support.v4.app.ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity,
                                Pair.create(sharedView, activity.getString(R.string.transition_reward_details_card)));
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
     * Captures the list item's sizes, margins and text sizes into a CardSizeInfo that onCreate
     * hands to GiftCardSharedElementCallback for featured cards. The credits and bottomText views
     * are used without null checks, so they must exist. A missing image view gives an empty Size
     * or Rect, and a missing badge gives a null badge size.
     */
    private static CardSizeInfo createCardSizeInfo(View itemView) {
        View backgroundImageView = itemView.findViewById(R.id.cardColorImage);
        View providerImageView = itemView.findViewById(R.id.providerImage);
        View bestSellerBadgeImage = itemView.findViewById(R.id.bestSellerBadge);
        TextView bottomTextView = (TextView) itemView.findViewById(R.id.bottomText);
        TextView creditsTextView = (TextView) itemView.findViewById(R.id.credits);

        Size logoImageSize = getSize(providerImageView);
        Size backImageSize = getSize(backgroundImageView);
        Size cardSize = getSize(itemView);

        Size bestSellerBadgeSize = bestSellerBadgeImage != null
                ? new Size(bestSellerBadgeImage.getWidth(), bestSellerBadgeImage.getHeight())
                : null;

        Rect badgeMargin = getMarginRect(bestSellerBadgeImage);
        Rect logoMargin = getMarginRect(providerImageView);
        Rect backMargin = getMarginRect(backgroundImageView);

        float creditsTextSize = creditsTextView.getTextSize();
        float bottomTextSize = bottomTextView.getTextSize();

        return new CardSizeInfo(
                cardSize,
                logoImageSize,
                bestSellerBadgeSize,
                badgeMargin,
                backImageSize,
                creditsTextSize,
                bottomTextSize,
                logoMargin,
                backMargin);
    }

    /**
     * Returns the view's four margins as a Rect, or an empty Rect for a null view. A non-null
     * view's layout params must be MarginLayoutParams, or the cast throws.
     */
    private static Rect getMarginRect(View view) {
        if (view == null) {
            return new Rect();
        }

        ViewGroup.MarginLayoutParams margin =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return new Rect(margin.leftMargin, margin.topMargin, margin.rightMargin, margin.bottomMargin);
    }

    /**
     * A null view maps to the no-argument Size. Otherwise it uses the laid-out width and height,
     * which are zero before the first layout pass.
     */
    private static Size getSize(View view) {
        return view == null ? new Size() : new Size(view.getWidth(), view.getHeight());
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restore brings back only the ids, the shared-element flag and the dialog state; the
        // transition extras are not read again.
        if (savedInstanceState != null) {
            mCardId = savedInstanceState.getLong(SS_CARD_ID);
            mProviderId = savedInstanceState.getLong(SS_PROVIDER_ID);
            mHasSharedElement = savedInstanceState.getBoolean(SS_HAS_SHARED_ELEMENT);
        } else {
            Bundle extras = getIntent().getExtras();
            // Closes the screen with an error toast before any layout is set if there is no extras
            // bundle, or if either id is left at its -1 default.
            if (extras == null) {
                finishWithError();
                return;
            }
            mProviderId = extras.getLong(EXTRA_PROVIDER_ID, -1);
            mCardId = extras.getLong(EXTRA_CARD_ID, -1);
            if (mProviderId == -1 || mCardId == -1) {
                finishWithError();
                return;
            }

            mHasSharedElement = extras.getBoolean(EXTRA_HAS_SHARED_ELEMENT);
            // Featured cards get a callback built from the list item's CardSizeInfo and the detail
            // layout's credit and bottom text dimensions. Every shared-element entry postpones its
            // transition until onProviderLoaded posts StartPostponedTransitionRunnable.
            if (mHasSharedElement) {
                boolean featured = extras.getBoolean(EXTRA_FEATURED, false);
                CardSizeInfo sizeInfo = extras.getParcelable(EXTRA_CARD_SIZE_INFO);

                if (featured) {
                    GiftCardSharedElementCallback callback = new GiftCardSharedElementCallback(
                            this,
                            sizeInfo,
                            R.dimen.gift_card_credits_text_size,
                            R.dimen.gift_card_bottom_text_size);
                    setEnterSharedElementCallback(callback);
                }

                supportPostponeEnterTransition();
            } else {
                // Plain entries slide up here, and onBackPressed plays the matching slide-down on
                // exit.
                overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_out_scale);
            }
        }

        // Injection has to come before onResume, which is the first place mPresenter is used.
        App.getAppComponent().inject(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reward_details);

        setupTransitions();
        // initFacebook sets mDialogState to STATE_FB_LOGIN. On a restore, the saved value read at
        // the end of onCreate then replaces it.
        initFacebook();

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle(null);
        styleToolbar(true, R.drawable.ic_arrow_back_white_24dp);

        mBinding.rewardDetailsHeader.discountCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The apply button is enabled only while the code field holds at least one
                // character.
                boolean enableButton = s.length() > 0;
                mBinding.rewardDetailsHeader.applyDiscountCodeButton.setEnabled(enableButton);
            }
        });

        // scroll distance over which the toolbar shadow fades in, and the minimum bottom diagonal ratio of the header image
        int minBackImageShift = ClipboardHelper.dpToPx(this, 16);
        // Reads the float resource that serves as the lower bound passed to MathUtils.interpolate
        // for the header image's bottom diagonal.
        TypedValue minImageScrollRatio = new TypedValue();
        getResources().getValue(R.dimen.reward_details_image_min_ration, minImageScrollRatio, true);
        float minScrollRatio = minImageScrollRatio.getFloat();

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX,
                                       int scrollY,
                                       int oldScrollX,
                                       int oldScrollY) {
                // The raw ratio is the computed scroll offset divided by the header image height.
                // For example, 100 px scrolled on a 400 px image gives 0.25, which is passed to
                // MathUtils.interpolate with minScrollRatio and 1.
                int scrollYOffset = v.computeVerticalScrollOffset();

                float scrollRawRatio = (float) scrollYOffset / mBinding.backgroundImage.getHeight();
                float diagonalCoefficient = MathUtils.interpolate(minScrollRatio, 1f, scrollRawRatio);
                mBinding.backgroundImage.setBottomDiagonalCoefficient(diagonalCoefficient);

                // Alpha grows linearly over the first minBackImageShift pixels. With a 32 px
                // shift, 16 px of scroll gives 0.5 and 48 px gives 1.5.
                float shadowAlpha = (float) scrollYOffset / minBackImageShift;

                // to show shadow only in initial scroll frame
                if (shadowAlpha > 1f && mBinding.toolbarShadow.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Reached while the alpha is at most 1, or while the shadow is not yet visible. At
                // offset 0 the shadow is set to GONE.
                mBinding.toolbarShadow.setVisibility(scrollYOffset == 0 ? View.GONE : View.VISIBLE);
                mBinding.toolbarShadow.setAlpha(shadowAlpha);
            }
        });

        // Read after initFacebook so that a restored state replaces the STATE_FB_LOGIN value it
        // set. showPendingDialog acts on the value once the provider loads.
        if (savedInstanceState != null) {
            mDialogState = savedInstanceState.getInt(SS_DIALOG_STATE, STATE_NONE);
        }
    }

    /**
     * Builds the 150 ms transitions used when the discount panel opens or closes. ChangeBounds
     * moves every view except applyDiscountTextButton, and the Fade, narrowed by addTarget, acts
     * only on applyDiscountContainer.
     */
    private void setupTransitions() {
        final long defaultDuration = 150L;

        ChangeBounds toButton = new ChangeBounds();
        toButton.excludeTarget(R.id.applyDiscountTextButton, true);

        Fade viewToHide = new Fade();
        viewToHide.setDuration(defaultDuration);
        viewToHide.excludeTarget(R.id.applyDiscountTextButton, true);

        toButton.setDuration(defaultDuration);
        viewToHide.addTarget(R.id.applyDiscountContainer);

        mTransitionSet = new TransitionSet();
        mTransitionSet.addTransition(toButton).addTransition(viewToHide);
    }

    @Override
    public void onBackPressed() {
        // A shared-element entry exits through the reversed scene transition, so only a plain
        // entry needs the slide-down animation.
        super.onBackPressed();
        if (!mHasSharedElement) {
            overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_slide_down);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the dialog to reopen, along with the ids and the flag that onCreate reads back on
        // restore.
        outState.putInt(SS_DIALOG_STATE, mDialogState);
        outState.putLong(SS_CARD_ID, mCardId);
        outState.putLong(SS_PROVIDER_ID, mProviderId);
        outState.putBoolean(SS_HAS_SHARED_ELEMENT, mHasSharedElement);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Facebook CallbackManager, which delivers login results to
        // the callback registered in initFacebook.
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onSoldOutInfoClick(View view) {

    }

    public void onApplyDiscountClick(View view) {
        validateDiscountCode();
    }

    /**
     * The apply button is enabled only for non-empty text, so a click through it always sends at
     * least one character. The text is sent untrimmed.
     */
    private void validateDiscountCode() {
        String code = mBinding.rewardDetailsHeader.discountCodeInput.getText().toString();
        mPresenter.loadTransaction(code);
    }

    public void onApplyDiscountOpenClick(View view) {
        // beginDelayedTransition must run before the visibility change for the change to be
        // animated. An open panel is hidden along with the keyboard and the button label goes back
        // to apply_discount_code_text_button; a closed one opens with the keyboard on the code
        // field and the label apply_later.
        TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot(), mTransitionSet);
        boolean visible = mBinding.rewardDetailsHeader.applyDiscountContainer.getVisibility() == View.VISIBLE;

        if (visible) {
            ClipboardHelper.hideKeyboard(this);
        } else {
            ClipboardHelper.showKeyboard(mBinding.rewardDetailsHeader.discountCodeInput);
        }

        mBinding.rewardDetailsHeader.applyDiscountContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
        mBinding.rewardDetailsHeader.inviteButton.setText(visible ? R.string.apply_discount_code_text_button : R.string.apply_later);
    }

    /**
     * Does nothing until both device and card are bound. With enough credits (for example, 500
     * held for a 500-credit card) it opens the purchase dialog; otherwise it finishes with
     * RESULT_OK and RESULT_NOT_ENOUGH_CREDITS in EXTRA_RESULT.
     */
    public void onRewardDetailsButtonClick(View view) {
        Device device = mBinding.getDevice();
        GiftCard card = mBinding.getGiftCard();

        if (device == null || card == null) {
            return;
        }

        boolean enoughCredits = device.credits() >= card.credits();

        if (enoughCredits) {
            showPurchaseDialog(card);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, RESULT_NOT_ENOUGH_CREDITS);
            setResult(RESULT_OK, data);
            supportFinishAfterTransition();
        }
    }

    /**
     * Each call dismisses the dialog it replaces, then builds a new mPurchaseDialog.
     */
    private void showPurchaseDialog(GiftCard card) {
        if (mPurchaseDialog != null) {
            mPurchaseDialog.dismiss();
        }
        mPurchaseDialog = new Dialog(this, R.style.PurchaseRewardDialog);

        DialogPurchaseRewardBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.dialog_purchase_reward,
                        null,
                        false);

        binding.setGiftCard(card);

        // Each dialog gets its own listeners bound to the card passed in, so confirming claims the
        // card that this dialog shows.
        binding.sureButton.setOnClickListener(PurchaseClickListener.create(this, card));
        binding.cancelButton.setOnClickListener(DismissPurchaseClickListener.create(this));

        mPurchaseDialog.setContentView(binding.getRoot());
        mPurchaseDialog.show();
    }

    void purchaseCard(GiftCard card, View view) {
        // Claims the reward through the presenter by the card's id.
        mPresenter.claimReward(card.id());
    }

    final void dismissPurchaseDialog(View view) {
        mPurchaseDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.attachView(this);
        // Device and provider reload on every resume, including the return from Facebook login.
        // That lets onProviderLoaded reopen recorded dialogs and save a pending token.
        mPresenter.loadDevice();
        mPresenter.loadProvider(mProviderId);
    }

    @Override
    protected void onPause() {
        // Detaches before super.onPause, mirroring the attach that follows super.onResume.
        mPresenter.detachView();
        super.onPause();
    }

    private void finishWithError() {
        // Used whenever the card cannot be shown. It finishes without setting a result.
        showToast(R.string.error_open_reward);
        supportFinishAfterTransition();
    }

    @Override
    public void onDeviceLoaded(Device device) {
        mBinding.setDevice(device);
        // Either load may finish first, so both onDeviceLoaded and onProviderLoaded call
        // showPriceLabel, which returns early until both are bound.
        showPriceLabel();
    }

    @Override
    public void onDeviceLoadFailed() {
        mAnalytics.notifyDeviceAdded("Error loading device");
    }

    @Override
    public void onProviderLoaded(Provider provider) {
        // A null or empty card list closes the screen, and so does a list with no card matching
        // mCardId. When ids repeat, the first match is used.
        final List<GiftCard> cards = provider.cards();

        if (cards == null || cards.isEmpty()) {
            finishWithError();
            return;
        }

        GiftCard card = null;
        for (GiftCard c : cards) {
            if (c.id() == mCardId) {
                card = c;
                break;
            }
        }

        if (card == null) {
            finishWithError();
            return;
        }

        mBinding.setGiftCard(card);
        mBinding.setProvider(provider);

        showPriceLabel();

        // Posting to the root view runs the transition start and the token save after this
        // callback returns. The pending dialog, by contrast, opens immediately.
        mBinding.getRoot().post(StartPostponedTransitionRunnable.create(this));
        showPendingDialog(card);

        if (!TextUtils.isEmpty(mFacebookToken)) {
            mBinding.getRoot().post(SaveFacebookTokenRunnable.create(this));
        }
    }

    final void saveFacebookToken() {
        // Sends the pending token with the device's user agent. It then clears the token so a
        // later provider load does not send it again.
        String userAgent = ClipboardHelper.getUserAgent(this);
        mPresenter.saveFacebookToken(userAgent, mFacebookToken);
        mFacebookToken = null;
    }

    private void showPendingDialog(GiftCard card) {
        // STATE_FB_AUTH rebuilds the purchase dialog and then the auth dialog on top of it.
        // STATE_NONE and STATE_FB_LOGIN open nothing. The state is cleared either way, so each
        // recorded state reopens dialogs only once.
        switch (mDialogState) {
            case STATE_NONE:
                break;
            case STATE_PURCHASING:
                showPurchaseDialog(card);
                break;
            case STATE_FB_AUTH:
                showPurchaseDialog(card);
                showFacebookAuthDialog();
                break;
        }

        mDialogState = STATE_NONE;
    }

    /**
     * Changes the button text only when credits suffice; otherwise the layout's text stays. The
     * coin span covers the final single space: for a 3-character label, two spaces bring the
     * length to 5, so the span runs from 5 to 6.
     */
    private void showPriceLabel() {
        Device device = mBinding.getDevice();
        GiftCard card = mBinding.getGiftCard();

        if (device == null || card == null) {
            return;
        }

        boolean enoughCredits = device.credits() >= card.credits();

        if (enoughCredits) {
            SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.purchase_card_button));
            CachedDrawableSpan coin = new CachedDrawableSpan(this, R.drawable.ic_coin);
            sb.append("  ");
            int start = sb.length();
            sb.append(" ");
            sb.setSpan(coin, start, sb.length(), 0);
            mBinding.actionButton.setText(sb);
        }
    }

    @Override
    public void onProviderLoadFailed() {
        finishWithError();
    }

    @Override
    public void onPurchaseSucceeded(long cardId) {
        // Dismisses and drops the purchase dialog. The purchased card id is then returned with
        // RESULT_PURCHASED, which the caller reads from EXTRA_RESULT.
        if (mPurchaseDialog != null) {
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
        }

        Intent data = new Intent();
        data.putExtra(EXTRA_CARD_ID, cardId);
        data.putExtra(EXTRA_RESULT, RESULT_PURCHASED);
        setResult(RESULT_OK, data);
        supportFinishAfterTransition();
    }

    @Override
    public void setPurchaseLoading(boolean loading) {
        // Does nothing without a purchase dialog. Using INVISIBLE rather than GONE keeps the
        // progress bar and subtitle occupying their space while they swap.
        if (mPurchaseDialog != null) {
            ProgressBar progressBar = (ProgressBar) mPurchaseDialog.findViewById(R.id.progressBar);
            TextView text = (TextView) mPurchaseDialog.findViewById(R.id.subtitle);
            progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            text.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onPurchaseFailed(String errorMessage) {
        cancelToast();
        // A null or empty message falls back to the generic purchase error string.
        String message = TextUtils.isEmpty(errorMessage)
                ? getString(R.string.error_purchasing_gift_card)
                : errorMessage;
        showToast(message);
    }

    /**
     * Each call creates a new CallbackManager and registers a fresh callback on the shared
     * LoginManager, and onActivityResult forwards to the most recent manager. It sets
     * STATE_FB_LOGIN, which each callback outcome resets to STATE_NONE.
     */
    private void initFacebook() {
        mFacebookCallbackManager = CallbackManager.Factory.create();
        FacebookSdk.sdkInitialize(this);
        mDialogState = STATE_FB_LOGIN;

        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only stores the token. It is sent later, when the next onProviderLoaded posts
                // SaveFacebookTokenRunnable.
                mFacebookToken = loginResult.getAccessToken().getToken();
                mDialogState = STATE_NONE;
            }

            @Override
            public void onCancel() {
                mDialogState = STATE_NONE;
                mAnalytics.notifyDeviceRemoved("Facebook auth cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                mDialogState = STATE_NONE;
                error.printStackTrace();
                showToast(getString(R.string.error_facebook_auth, error.getMessage()));
            }
        });
    }

    @Override
    public void onFacebookAuthRequired() {
        showFacebookAuthDialog();
    }

    @Override
    public void onFacebookAuthorized() {
        // Claims again by mCardId, the id taken from the launch intent or from saved state.
        mPresenter.claimReward(mCardId);
    }

    @Override
    public void onFacebookTokenSaveFailed() {
        cancelToast();
        showToast(R.string.error_save_facebook_token);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // Reuses the existing dialog while there is one. hideProgress sets it to null, so the
            // next loading phase builds a new one.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.loading_message));
            }
            mProgressDialog.show();
        } else {
            hideProgress();
        }
    }

    @Override
    public void dismissDialogs() {
        if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
            mPurchaseDialog.dismiss();
            mPurchaseDialog = null;
            mDialogState = STATE_PURCHASING;
        }

        if (mFacebookAuthDialog != null && mFacebookAuthDialog.isShowing()) {
            mFacebookAuthDialog.dismiss();
            mFacebookAuthDialog = null;
            mDialogState = STATE_FB_AUTH;
        }

        hideProgress();
    }

    private void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDiscountApplied(DeviceTransactionMerged merged) {
        // Hides the keyboard, collapses the discount panel under mTransitionSet and binds the
        // returned device. A credits toast is shown only when a transaction came back.
        ClipboardHelper.hideKeyboard(this);
        TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot(), mTransitionSet);

        mBinding.setDevice(merged.device);
        mBinding.rewardDetailsHeader.applyDiscountContainer.setVisibility(View.GONE);
        if (merged.transaction != null) {
            showToast(getString(R.string.discount_code_applied, merged.transaction.credits));
        }
    }

    @Override
    public void onDiscountFailed(String message) {
        cancelToast();
        message = TextUtils.isEmpty(message) ? getString(R.string.error_applying_discount_code) : message;
        showToast(message);
    }

    private void showFacebookAuthDialog() {
        // Always builds a new dialog and assigns it to mFacebookAuthDialog. The cancel text is
        // underlined by adding UNDERLINE_TEXT_FLAG to the button's existing paint flags.
        mFacebookAuthDialog = new Dialog(this, R.style.FacebookAuthDialog);

        DialogFacebookAuthBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this),
                        R.layout.dialog_facebook_auth,
                        null,
                        false);

        binding.authButton.setOnClickListener(FacebookLoginClickListener.create(this));
        binding.cancelButton.setPaintFlags(binding.cancelButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.cancelButton.setOnClickListener(FacebookDismissClickListener.create(this));

        mFacebookAuthDialog.setContentView(binding.getRoot());
        mFacebookAuthDialog.show();
    }

    final void loginWithFacebook(@SuppressWarnings("unused") View view) {
        // initFacebook runs first so this attempt's result reaches a newly registered callback.
        // The login requests the public_profile, user_friends and email read permissions.
        initFacebook();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    final void dismissFacebookAuthDialog(@SuppressWarnings("unused") View view) {
        mFacebookAuthDialog.dismiss();
    }
}
