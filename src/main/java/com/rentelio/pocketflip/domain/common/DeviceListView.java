package com.rentelio.pocketflip.domain.common;

import com.rentelio.pocketflip.domain.entity.Message;

import java.util.List;

/**
 * Callbacks a screen implements to show loading progress, a list of messages and a message count.
 */
public interface DeviceListView {
    void showProgress();
    void showMessages(List<Message> messages);
    void showMessageCount(int count);
    void hideProgress();
}
