/*
 * Sticky event carrying the message list, which MessageEventPublisher posts only when the list is
 * non-empty.
 */
package com.rentelio.pocketflip.data.event;

import com.rentelio.pocketflip.domain.entity.Message;

import java.util.List;

public class MessagesEvent {
  public final List<Message> messages;

  public MessagesEvent(List<Message> messages) {
    this.messages = messages;
  }
}
