/*
 * Routes the cancel choice of DialogManager's connection dialog to the remote activity's
 * openDeviceActivity; onRetry is left empty, and the activity given at construction is the only
 * state held.
 */
package app.ui;

import android.app.Dialog;

import app.ads.DialogManager;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;

// Opens the device screen when the connection dialog is cancelled
public final class OpenDevicesOnCancelCallback implements DialogManager.ConnectionCallback {
    public final AndroidRemoteActivity activity;
    public OpenDevicesOnCancelCallback(AndroidRemoteActivity activity) {
        this.activity = activity;
    }

    /**
     * Retry does nothing; only cancel acts, by opening the device screen.
     */
    @Override
    public void onRetry(Dialog dialog) {
    }

    @Override
    public void onCancel(Dialog dialog) {
        this.activity.openDeviceActivity();
    }
}
