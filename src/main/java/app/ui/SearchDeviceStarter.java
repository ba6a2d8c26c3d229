/*
 * Serves as the finish callback that the menu's refresh action passes to showInterstitial, and
 * restarts device discovery for the held activity. With Wi-Fi it stops any search, shows the
 * searching animation, and hides the empty-state and list views. It then starts the search service
 * unless that service is already running. Without Wi-Fi it shows the disconnected dialog. In both
 * cases it schedules a refresh if the activity is not finishing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager2;
import app.ads.DeviceUtils;
import app.ads.DialogManager;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.control.smartremote.androidtv.remote.service.DeviceSearchServices;
import com.smartremote.control.androidtv.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDeviceStarter implements AdManager2.Companion.FinishCallback {

	public final AndroidDeviceActivity activity;

	@Override
	public void onComplete() {
		AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
		if (DeviceUtils.isWifiConnected(AndroidDeviceActivity.currentContext)) {
			companion.stopDeviceSearch();
			LinearLayout searchDeviceAnimation = (LinearLayout) activity.findCachedViewById(R.id.search_device_animation);
			if (searchDeviceAnimation != null) {
				searchDeviceAnimation.setVisibility(View.VISIBLE);
			}
			LinearLayout noDevicesFound = (LinearLayout) activity.findCachedViewById(R.id.linearNoDevicesFound);
			if (noDevicesFound != null) {
				noDevicesFound.setVisibility(View.GONE);
			}
			RecyclerView recyclerView2 = (RecyclerView) activity.findCachedViewById(R.id.recyclerView);
			if (recyclerView2 != null) {
				recyclerView2.setVisibility(View.GONE);
			}
			Context appContext = AndroidDeviceActivity.currentContext;
			// A null current context yields null here, and checkNotNull then throws before the
			// null could be unboxed.
			Boolean serviceRunning = appContext == null ? null : DeviceUtils.isServiceRunning(appContext, DeviceSearchServices.class);
			Intrinsics.checkNotNull(serviceRunning);
			if (!serviceRunning) {
				companion.startDeviceSearch();
			}
		} else {
			DialogManager dialogManager = AndroidDeviceActivity.dialogManager;
			if (dialogManager != null) {
				dialogManager.showWifiDisconnectedDialog(activity, new DialogManager.WifiCallback() {
					@Override
					public void onDialogReady(Dialog dialog) {
						DeviceUtils.openWifiSettings(activity);
					}
				});
			}
		}
		// Skipped for a finishing activity, so no refresh is queued for a screen that is going
		// away.
		if (!activity.isFinishing()) {
			companion.scheduleRefresh();
		}
	}

	public SearchDeviceStarter(AndroidDeviceActivity activity) {
		this.activity = activity;
	}
}
