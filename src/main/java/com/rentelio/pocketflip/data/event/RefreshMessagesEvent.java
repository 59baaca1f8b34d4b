/*
 * Empty marker event posted, non-sticky, when MessageEventPublisher.showProgress is called.
 */
package com.rentelio.pocketflip.data.event;

public class RefreshMessagesEvent {
}
