/*
 * Text-entry capability. The send methods take no listener, so they report no result, and keyboard
 * status comes only through the subscription.
 */
package com.pelvilia.service.capability;

import com.pelvilia.core.TextInputStatusInfo;
import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.ServiceSubscription;

public interface TextInputControl extends CapabilityMethods {
    TextInputControl getTextInputControl();

    CapabilityPriorityLevel getTextInputControlCapabilityLevel();

    ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener);

    void sendText(String input);

    void sendEnter();

    void sendDelete();

    void sendInputValue(String value);

    /**
     * Subscribers receive TextInputStatusInfo values through onSuccess.
     */
    interface TextInputStatusListener extends ResponseListener<TextInputStatusInfo> {
    }
}
