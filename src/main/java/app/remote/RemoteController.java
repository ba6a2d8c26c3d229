/*
 * The key-value sink that RemoteControlFragment implements.
 */
package app.remote;

/**
 * Receives a key value that passed the remote screen's use checks and sends it to the TV.
 */
public interface RemoteController {
    void sendKeyEvent(int value);
}
