/*
 * Shared, stateless click listener that ignores the tapped view and asks AndroidDeviceActivity's
 * companion to open the remote screen.
 */
package app.ui;

import android.view.View;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;

public final class DeviceRefreshClickListener implements View.OnClickListener {
    public static final DeviceRefreshClickListener INSTANCE = new DeviceRefreshClickListener();

    @Override
    public final void onClick(View v) {
        AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
        companion.openRemoteActivity();
    }
}
