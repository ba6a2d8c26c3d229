/*
 * Handles the two buttons of the splash screen's update dialog, and both first dismiss the dialog
 * if it exists. Case 0 simply continues to the main screen. Any other case tries to open the
 * update link from the API configuration, falling back to the app's store page when no activity
 * can handle the link. It continues to the main screen when there is no configuration or no link.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.control.smartremote.androidtv.remote.activities.PlashActivity;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import kotlin.jvm.internal.Intrinsics;

// Click listener for the update dialog buttons
public final class SplashClickListener implements View.OnClickListener {
    public final PlashActivity activity;
    public final int caseId;
    public SplashClickListener(PlashActivity activity, int caseId) { this.activity = activity; this.caseId = caseId; }
    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                // Dismiss the update dialog and continue to the main screen
                PlashActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.updateDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.openMainScreen();
                break;
            }
            default: {
                // Open the update download link, falling back to the store page of the app
                PlashActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.updateDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ApiConfigModel apiConfigModel = activity.apiConfig;
                if (apiConfigModel != null) {
                    String str = apiConfigModel.getVersionDownloadUrl();
                    // Null and empty links are treated alike and go straight to the main screen.
                    boolean noUrl = str == null || str.length() == 0;
                    if (!noUrl) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(apiConfigModel.getVersionDownloadUrl()));
                            // Started for a result with requestLimit as the request code, so the
                            // activity's result callback receives that code; the main screen is
                            // not opened here.
                            activity.startActivityForResult(intent, activity.requestLimit);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", "com.smartremote.control.androidtv")));
                            activity.startActivityForResult(intent, activity.requestLimit);
                        }
                    } else {
                        activity.openMainScreen();
                    }
                } else {
                    activity.openMainScreen();
                }
                break;
            }
        }
    }
}
