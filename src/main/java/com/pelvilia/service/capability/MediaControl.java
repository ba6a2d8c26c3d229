/*
 * Playback capability. Transport commands answer through a plain ResponseListener, while duration,
 * position and play state arrive through the typed listeners declared below.
 */
package com.pelvilia.service.capability;

import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.ServiceSubscription;

public interface MediaControl extends CapabilityMethods {
    MediaControl getMediaControl();

    CapabilityPriorityLevel getMediaControlCapabilityLevel();

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void previous(ResponseListener<Object> listener);

    void next(ResponseListener<Object> listener);

    void instantReplay(ResponseListener<Object> listener);

    /**
     * position is a long, the same type that DurationListener and PositionListener deliver, so a
     * value read back can be passed straight in.
     */
    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    /**
     * Returns a ServiceSubscription for repeated play-state results, where getPlayState answers
     * once.
     */
    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface PlayStateListener extends ResponseListener<Object> {
    }
}
