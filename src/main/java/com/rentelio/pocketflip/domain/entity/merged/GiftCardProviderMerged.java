/*
 * Holds both references as given, in final fields; the constructor checks neither, so either may
 * be null.
 */
package com.rentelio.pocketflip.domain.entity.merged;

import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;

/**
 * A featured gift card together with the provider it belongs to.
 */
public class GiftCardProviderMerged {
    public final GiftCard card;
    public final Provider provider;

    public GiftCardProviderMerged(GiftCard card, Provider provider) {
        this.card = card;
        this.provider = provider;
    }
}
