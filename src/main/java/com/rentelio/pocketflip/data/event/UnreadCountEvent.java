/*
 * Event carrying the unread count passed to MessageEventPublisher.showMessageCount, posted
 * non-sticky.
 */
package com.rentelio.pocketflip.data.event;

public class UnreadCountEvent {
  public final int unreadCount;

  public UnreadCountEvent(int unreadCount) {
    this.unreadCount = unreadCount;
  }
}
