/*
 * Binds a gift card, the device and a provider to the reward details screen and passes all three
 * on to the included header binding. Each setter stores its value, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes the collected bits and recomputes only the views
 * whose inputs changed, with bit 0x10 standing for everything. The action button's gravity and
 * text color depend on both the gift card and the device credits. Its visibility depends on
 * whether a card is set and whether that card has codes. bind builds an instance only for a root
 * tagged with this layout.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.presentation.util.DeviceTextFormatter;
import com.rentelio.pocketflip.presentation.widget.CreditsView;
import com.rentelio.pocketflip.presentation.widget.DiagonalImageView;

public class RewardDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 to 7 are tagged views, 8 is the included header inside view 1
        // (contentContainer), and 9 to 14 are views found by id.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"reward_details_header"}, new int[] {8}, new int[] {R.layout.reward_details_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.backgroundImage, 11);
        sViewsWithIds.put(R.id.toolbarShadow, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.rewardDetailsBottomShadow, 14);
    }

    /**
     * Bits: 0x1 header binding changed, 0x2 gift card, 0x4 device, 0x8 provider, 0x10 full
     * invalidation; masks in executeBindings such as 0x12, 0x14 and 0x18 each mean one input or a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    public final Button actionButton;
    public final View background;
    public final DiagonalImageView backgroundImage;
    public final CreditsView credits;
    public final TextView description;
    public final TextView disclaimer;
    private GiftCard giftCard;
    private final RelativeLayout rootContainer;
    private final RelativeLayout contentContainer;
    private Device device;
    public final RewardDetailsHeaderBinding rewardDetailsHeader;
    public final View rewardDetailsBottomShadow;
    private Provider provider;
    public final NestedScrollView scrollView;
    public final TextView title;
    public final TextView titleLabel;
    public final Toolbar toolbar;
    public final View toolbarShadow;

    public RewardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, local field 0, for the included header binding.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        this.background = (View) bindings[9];
        this.backgroundImage = (DiagonalImageView) bindings[11];
        this.credits = (CreditsView) bindings[6];
        this.credits.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.disclaimer = (TextView) bindings[4];
        this.disclaimer.setTag(null);
        this.rewardDetailsHeader = (RewardDetailsHeaderBinding) bindings[8];
        setContainedBinding(this.rewardDetailsHeader);
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.contentContainer = (RelativeLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.rewardDetailsBottomShadow = (View) bindings[14];
        this.scrollView = (NestedScrollView) bindings[10];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.titleLabel = (TextView) bindings[5];
        this.titleLabel.setTag(null);
        this.toolbar = (Toolbar) bindings[13];
        this.toolbarShadow = (View) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 16 is 0x10, which is part of every input mask tested in executeBindings, so the
                // next pass rewrites all views; the header is invalidated as well.
                mDirtyFlags = 16;
        }
        this.rewardDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rewardDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each of the three variable ids goes to its setter; any other id returns false.
        switch(variableId) {
            case BR.giftCard :
                setGiftCard((com.rentelio.pocketflip.domain.entity.GiftCard) variable);
                return true;
        
            case BR.device :
                setDevice((com.rentelio.pocketflip.domain.entity.Device) variable);
                return true;
        
            case BR.provider :
                setProvider((com.rentelio.pocketflip.domain.entity.Provider) variable);
                return true;
        }
        return false;
    }

    /**
     * Each setter follows the same order: store the field, OR in its bit under the lock, notify
     * property observers, then request a rebind. Setting the same value again still marks it
     * dirty.
     */
    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.giftCard);
        super.requestRebind();
    }
    public GiftCard getGiftCard() {
        return giftCard;
    }
    public void setDevice(Device device) {
        this.device = device;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public Device getDevice() {
        return device;
    }
    public void setProvider(Provider provider) {
        this.provider = provider;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardDetailsHeader((RewardDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardDetailsHeader(RewardDetailsHeaderBinding rewardDetailsHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Only 0x1 is set, and no view mask covers it, so a header change causes only
                    // the closing executeBindingsOn to do work.
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftCard giftCard = this.giftCard;
        Device device = this.device;
        Provider provider = this.provider;
        int actionButtonGravity;
        CharSequence descriptionText;
        boolean giftCardMissing;
        String titleText;
        int actionButtonTextColor;
        String creditsText;
        // Runs when the gift card, the device or a full invalidation is pending, because the
        // action button's look depends on both card and device.
        if ((dirtyFlags & 0x16L) != 0) {
            // Card-only values are recomputed when the card changed or on a full invalidation. If
            // only the device changed they are nulled here but never applied, because the writes
            // below are guarded by the same 0x12 mask.
            if ((dirtyFlags & 0x12L) != 0) {
                String giftCardDescription;
                if (giftCard != null) {
                    titleText = giftCard.title();
                    giftCardDescription = giftCard.description();
                } else {
                    giftCardDescription = null;
                    titleText = null;
                }
                giftCardMissing = giftCard == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    // 0x40 marks a missing card and 0x20 a present one; 0x20 later decides whether
                    // the codes count is checked.
                    if (giftCardMissing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                descriptionText = DeviceTextFormatter.toStyledText(giftCardDescription);
            } else {
                descriptionText = null;
                giftCardMissing = false;
                titleText = null;
            }
            // Both credit values default to 0 when their object is null, so with neither set, 0 >=
            // 0 makes enoughCredits true. The card is read from the field even when only the
            // device changed, so the comparison always uses current values; a device with 50
            // credits and a card costing 80 gives false.
            int giftCardCredits = giftCard != null ? giftCard.credits() : 0;
            int deviceCredits;
            if (device != null) {
                deviceCredits = device.credits();
            } else {
                deviceCredits = 0;
            }
            boolean enoughCredits = deviceCredits >= giftCardCredits;
            if ((dirtyFlags & 0x16L) != 0) {
                if (enoughCredits) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            // centered when the device can afford the card, otherwise start-aligned and vertically centered
            actionButtonGravity = enoughCredits ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
            // Affordable cards get the white-stroke color, others plain white.
            if (enoughCredits) {
                actionButtonTextColor = getColorFromResource(actionButton, R.color.white_stroke_button);
            } else {
                actionButtonTextColor = getColorFromResource(actionButton, R.color.white);
            }
            // The credits text is the device balance as a string, so 50 becomes "50" and a null
            // device gives "0". It is computed only for a device change or a full invalidation.
            if ((dirtyFlags & 0x14L) != 0) {
                creditsText = String.valueOf(deviceCredits);
            } else {
                creditsText = null;
            }
        } else {
            titleText = null;
            actionButtonGravity = 0;
            descriptionText = null;
            giftCardMissing = false;
            actionButtonTextColor = 0;
            creditsText = null;
        }
        // The disclaimer is restyled only for a provider change or a full invalidation; a null
        // provider passes null to toStyledText.
        CharSequence disclaimerText = (dirtyFlags & 0x18L) != 0
                ? DeviceTextFormatter.toStyledText(provider != null ? provider.disclaimer() : null) : null;
        int actionButtonVisibility;
        // 0x20 is set only above and only for a present card, so the codes count is read only when
        // a card exists: 0 codes hide the button, any other count shows it.
        if ((dirtyFlags & 0x20L) != 0) {
            boolean noCodes = (giftCard != null ? giftCard.codesCount() : 0) == 0;
            if ((dirtyFlags & 0x20L) != 0) {
                if (noCodes) {
                    dirtyFlags = 0x400L | dirtyFlags;
                } else {
                    dirtyFlags = 0x200L | dirtyFlags;
                }
            }
            actionButtonVisibility = noCodes ? View.GONE : View.VISIBLE;
        } else {
            actionButtonVisibility = 0;
        }
        // A missing card forces GONE, so a null card hides the button and a card with 3 codes
        // shows it. Outside a card change the value resets to 0, but the visibility write is
        // guarded by the same mask and is not applied.
        if ((dirtyFlags & 0x12L) != 0) {
            if (giftCardMissing) {
                actionButtonVisibility = View.GONE;
            }
        } else {
            actionButtonVisibility = 0;
        }
        // Each block writes only the views whose inputs changed and hands the matching input to
        // the header binding, so the header gets a value only when that input changes.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.rewardDetailsHeader.setGiftCard(giftCard);
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.credits, creditsText);
            this.rewardDetailsHeader.setDevice(device);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.disclaimer, disclaimerText);
            this.rewardDetailsHeader.setProvider(provider);
        }
        // Gravity and color are applied under the same 0x16 mask as the branch that computed them.
        if ((dirtyFlags & 0x16L) != 0) {
            this.actionButton.setGravity(actionButtonGravity);
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        // Always runs the header's pending bindings, including those marked only by 0x1.
        executeBindingsOn(this.rewardDetailsHeader);
    }
    public static RewardDetailsBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, throws.
        if (!"layout/activity_reward_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new RewardDetailsBinding(bindingComponent, root);
    }
}
