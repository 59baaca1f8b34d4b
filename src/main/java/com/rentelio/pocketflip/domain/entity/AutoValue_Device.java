/*
 * Concrete Device that passes all seven values to its parent and can produce a copy with a
 * different invited flag.
 */
package com.rentelio.pocketflip.domain.entity;

final class AutoValue_Device extends $AutoValue_Device {

  AutoValue_Device(
      final long id,
      final int credits,
      final int taskCompletionCount,
      final String inviteCode,
      final boolean invited,
      final String userId,
      final String token) {
    super(id, credits, taskCompletionCount, inviteCode, invited, userId, token);
  }

  /**
   * Builds a new instance from every other accessor plus the given flag. The receiver is left
   * unchanged.
   */
  @Override
  public final Device withInvited(final boolean invited) {
    return new AutoValue_Device(id(), credits(), taskCompletionCount(), inviteCode(), invited, userId(), token());
  }
}
