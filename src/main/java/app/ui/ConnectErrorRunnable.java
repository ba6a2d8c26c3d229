/*
 * Handles a connection error through one shared, stateless runnable. It clears
 * AdManager.androidTvRemote, disconnects the stored device if it is still connected, and shows the
 * unknown-error message as a toast when a current context exists.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import app.ads.AdManager;

import com.pelvilia.device.ConnectableDevice;
import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.smartremote.control.androidtv.R;

public final class ConnectErrorRunnable implements Runnable {
	public static final ConnectErrorRunnable INSTANCE = new ConnectErrorRunnable();

	@Override
	public final void run() {
		// Cleared first, so the remote handle is gone even when no device or context is available
		// below.
		AdManager.androidTvRemote = null;
		ConnectableDevice connectedDevice = AdManager.connectedDevice;
		if (connectedDevice != null && connectedDevice.isConnected()) {
			AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
			companion.disconnectDevice(AdManager.connectedDevice);
		}
		Context context = AndroidDeviceActivity.currentContext;
		if (context != null) {
			Resources resources = context.getResources();
			if (resources != null) {
				String errorMessage = resources.getString(R.string.str_error_unknown);
				if (errorMessage != null) {
					AndroidDeviceActivity.Companion.showErrorToast(errorMessage);
				}
			}
		}
	}
}
