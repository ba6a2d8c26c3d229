/*
 * Wraps one int value as an event object; it is unrelated to android.view.KeyEvent.
 */
package com.control.smartremote.androidtv.remote.models;

public class KeyEvent {
    public int value;

    public KeyEvent(int value) {
        this.value = value;
    }
}
