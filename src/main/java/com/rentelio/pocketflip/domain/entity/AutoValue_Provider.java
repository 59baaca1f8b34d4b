/*
 * Concrete Provider that passes its eight values to its parent and can produce a copy with a
 * replaced gift-card list.
 */
package com.rentelio.pocketflip.domain.entity;

import java.util.List;

final class AutoValue_Provider extends $AutoValue_Provider {

  AutoValue_Provider(
      final long id,
      final String title,
      final String imageUrl,
      final String description,
      final String redemptionInstructions,
      final List<GiftCard> cards,
      final Device device,
      final String disclaimer) {
    super(id, title, imageUrl, description, redemptionInstructions, cards, device, disclaimer);
  }

  /**
   * The new instance reuses every other accessor value and holds the given list itself. The
   * receiver keeps its old list.
   */
  @Override
  public final Provider withCards(final List<GiftCard> cards) {
    return new AutoValue_Provider(id(), title(), imageUrl(), description(), redemptionInstructions(), cards, device(), disclaimer());
  }
}
