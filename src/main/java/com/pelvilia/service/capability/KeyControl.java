/*
 * Remote-key capability. The navigation, channel and volume calls each report success or a
 * ServiceCommandError to the listener passed in.
 */
package com.pelvilia.service.capability;

import com.pelvilia.service.capability.listeners.ResponseListener;

public interface KeyControl extends CapabilityMethods {
    KeyControl getKeyControl();

    CapabilityPriorityLevel getKeyControlCapabilityLevel();

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void ok(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void info(ResponseListener<Object> listener);

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void volumeMute(ResponseListener<Object> listener);

    /**
     * Press and release are separate calls, and each is given a KeyCode.
     */
    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    /**
     * There is no listener here, so the caller gets no success or error callback for this command.
     */
    void sendKeySamsungCode(Command command);
}
