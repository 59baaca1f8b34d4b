/*
 * Implements the device list view by posting EventBus events instead of drawing anything.
 * Subscribers on the bus react to the messages, progress changes and unread counts it publishes.
 */
package com.rentelio.pocketflip.data.event;

import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.entity.Message;

import java.util.List;

public class MessageEventPublisher implements DeviceListView {

  private final org.greenrobot.eventbus.EventBus eventBus;

  public MessageEventPublisher(org.greenrobot.eventbus.EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override public void showMessages(List<Message> messages) {
    // Null or empty lists post nothing, so the last sticky MessagesEvent stays in place for late
    // subscribers.
    if (messages != null && !messages.isEmpty()) {
      eventBus.postSticky(new MessagesEvent(messages));
    }
  }

  @Override public void showProgress() {
    eventBus.post(new RefreshMessagesEvent());
  }

  @Override public void hideProgress() {
    eventBus.post(new ClearMessagesEvent());
  }

  @Override public void showMessageCount(int unreadCount) {
    eventBus.post(new UnreadCountEvent(unreadCount));
  }
}
