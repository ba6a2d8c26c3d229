/*
 * Handles taps on the device screen's menu items, with one listener per item and the type given at
 * construction choosing the action. Type 0 goes back, 1 refreshes the device search, 2 opens the
 * privacy policy link, 3 opens a share sheet, and any other type runs the rating prompt logic.
 * Most actions first log an analytics event made of the app name, a colon and an action string.
 * The rating path reads and writes launch-count and due-time values in the shared preferences file
 * to decide whether to show RateDialogFragment.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.AdManager2;
import app.ads.DeviceUtils;
import app.ads.DialogManager;

import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.microsoft.appcenter.analytics.Analytics;
import com.smartremote.control.androidtv.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import rating.RateDialogFragment;

/**
 * Lớp lắng nghe sự kiện click cho menu trong AndroidDeviceActivity.
 * Sử dụng type để xác định hành động cần thực hiện.
 *
 * @param activity Tham chiếu đến AndroidDeviceActivity.
 * @param type     Loại hành động của menu.
 */
public final class ActivityMenuClickListener implements View.OnClickListener {

    /**
     * Activity the chosen action runs against; the listener holds a strong reference to it for its
     * whole lifetime.
     */
    public final AndroidDeviceActivity activity;
    /**
     * Chooses the action in onClick; every value outside 0 to 3 falls to the rating branch.
     */
    public final int type;
    public ActivityMenuClickListener(AndroidDeviceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final AndroidDeviceActivity this_ = this.activity;
                AndroidDeviceActivity.Companion companion = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                this_.onBackPressed();
                return;
            }
            case 1: {
                AndroidDeviceActivity activity = this.activity;
                AndroidDeviceActivity.Companion companion2 = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This event uses the app name unchanged, while the other menu events pass it
                // through StringsKt.replace first.
                Analytics.trackEvent(activity.getString(R.string.app_name) + ":" + activity.getResources().getString(R.string.str_refresh_device_clicked));
                // Without Wi-Fi neither the ad nor the search runs and the disconnected dialog is
                // shown instead; when dialogManager is null, nothing is shown at all.
                if (!DeviceUtils.isWifiConnected(AndroidDeviceActivity.currentContext)) {
                    DialogManager dialogManager = AndroidDeviceActivity.dialogManager;
                    if (dialogManager != null) {
                        dialogManager.showWifiDisconnectedDialog(activity, new DeviceConnectListener(activity));
                    }
                } else {
                    // The search restart is deferred into SearchDeviceStarter, which is handed
                    // over as the interstitial's finish callback.
                    AdManager2.companion.showInterstitial(activity, false, new SearchDeviceStarter(activity));
                }
                return;
            }
            case 2: {
                AndroidDeviceActivity this_ = this.activity;
                AndroidDeviceActivity.Companion companion3 = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ApiConfigModel apiConfigModel = this_.apiConfig;
                if (apiConfigModel != null) {
                    // The link opens only when apiConfig is set and its privacy policy is neither
                    // null nor empty; otherwise the tap does nothing, not even the logging.
                    if ((apiConfigModel.getPrivacyPolicy() == null ? 1 : 0) == 0) {
                        ApiConfigModel apiConfigModel2 = this_.apiConfig;
                        String str = null;
                        CharSequence privacyPolicy = apiConfigModel2 == null ? null : apiConfigModel2.getPrivacyPolicy();

                        if ((privacyPolicy == null || privacyPolicy.length() == 0 ? 1 : 0) == 0) {
                            String string = this_.getString(R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                            // Spaces in the app name become underscores, so an app named My App
                            // logs as My_App followed by a colon and the clicked string.
                            Analytics.trackEvent(StringsKt.replace(string, " ", "_", false) + ":" + this_.getResources().getString(R.string.str_provide_privacy_clicked));
                            // An ACTION_VIEW intent with the policy string as its data URI lets
                            // whichever app handles that link open it.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            ApiConfigModel apiConfigModel3 = this_.apiConfig;
                            if (apiConfigModel3 != null) {
                                str = apiConfigModel3.getPrivacyPolicy();
                            }
                            intent.setData(Uri.parse(str));
                            try {
                                this_.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No app on the device opens links, so the screen stays as it is.
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                AndroidDeviceActivity this_ = this.activity;
                AndroidDeviceActivity.Companion companion4 = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                String string = this_.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                Analytics.trackEvent(StringsKt.replace(string, " ", "_", false) + ":" + this_.getResources().getString(R.string.str_provide_share_clicked));
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", this_.getResources().getString(R.string.app_name));
                    // trimIndent drops the leading blank line, so the text starts with the
                    // recommendation line, then an empty line, then the store link.
                    intent2.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(Intrinsics.stringPlus("\nLet me recommend you this application\n\n", "https://play.google.com/store/apps/details?id=com.smartremote.control.androidtv")));
                    // A chooser lets the user pick the sharing app; any failure here is printed
                    // and the tap is otherwise ignored.
                    this_.startActivity(Intent.createChooser(intent2, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                final AndroidDeviceActivity this_1 = this.activity;
                AndroidDeviceActivity.Companion companion5 = AndroidDeviceActivity.Companion;
                Intrinsics.checkNotNullParameter(this_1, "this$0");
                String string2 = this_1.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.app_name)");
                Analytics.trackEvent(StringsKt.replace(string2, " ", "_", false) + ":" + this_1.getResources().getString(R.string.str_provide_rating_clicked));
                Context appContext = AndroidDeviceActivity.currentContext;
                // Each rating tap adds one to launch_times_key, so the count read further down is
                // already at least 1.
                SharedPreferences prefs = appContext.getSharedPreferences("preferences", 0);
                int launchTimes = prefs.getInt("launch_times_key", 0);
                prefs.edit().putInt("launch_times_key", launchTimes + 1).apply();

                // currentContext must be non-null and an AppCompatActivity here, or this line throws.
                FragmentManager fragmentManager = ((AppCompatActivity) appContext).getSupportFragmentManager();
                // When never_ask_key is true the prompt is suppressed, whatever the time or count.
                boolean isNeverAsk = appContext.getSharedPreferences("preferences", 0).getBoolean("never_ask_key", false);
                boolean isRateDisplay = false;
                if (!isNeverAsk) {
                    SharedPreferences prefs2 = appContext.getSharedPreferences("preferences", 0);
                    long time = prefs2.getLong("time_key", 0L);
                    if (time == 0L) {
                        // first request: the prompt becomes due three days from now
                        long nextPromptTime = System.currentTimeMillis() + 259200000;
                        appContext.getSharedPreferences("preferences", 0).edit().putLong("time_key", nextPromptTime).apply();
                        // Reading back through prefs2 sees the new value because apply updates the
                        // in-memory preferences at once, before the disk write finishes.
                        time = prefs2.getLong("time_key", 0L);
                    }

                    // The prompt is due once the stored time has passed; on the first tap that
                    // time lies three days ahead, so the launch-count test below decides.
                    if (time < System.currentTimeMillis()) {
                        isRateDisplay = true;
                    } else {
                        SharedPreferences prefs3 = appContext.getSharedPreferences("preferences", 0);
                        int launchTimes2 = prefs3.getInt("launch_times_key", 0);
                        // Every int modulo 1 is 0, so any positive count passes; because this tap
                        // already raised the count to at least 1, the dialog is flagged whenever
                        // never_ask_key is false.
                        if (launchTimes2 > 0 && launchTimes2 % 1 == 0) {
                            isRateDisplay = true;
                        }
                    }
                }

                // The tag lookup keeps a second dialog from stacking on one already shown, and
                // setCancelable(false) stops back presses or outside taps from dismissing it.
                if (isRateDisplay && fragmentManager.findFragmentByTag("fragment_rate") == null) {
                    RateDialogFragment dialogFragment = new RateDialogFragment();
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(fragmentManager, "fragment_rate");
                }
                return;
            }
        }
    }
}
