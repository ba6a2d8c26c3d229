/*
 * Static helpers for the Android side of the app: opening Wi-Fi settings when Wi-Fi is off,
 * zero-padding numbers, colouring the system bars, testing for a Wi-Fi connection, checking
 * whether a stored reward time has lapsed, and looking for a running service. isRewardExpired
 * reads the reward time through the application's AdPreferences, so the application instance must
 * exist before it is called.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.smartremote.control.androidtv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceUtils {

    @SuppressLint("WrongConstant")
    public static void openWifiSettings(Context activity) {
        // Nothing happens for a null context. Nothing happens either when Wi-Fi is already
        // enabled.
        if (activity == null) return;
        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWiFiOn = wm.isWifiEnabled();
        if (!isWiFiOn) {

            // On Android Q and later the Wi-Fi settings panel is tried first. If it cannot be
            // started, the settings app's Wi-Fi screen is opened by explicit component.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    //this will open settings which is used to turn on and off Wi-Fi connection and settings
                    activity.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {

                    try {
                        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                        activity.startActivity(new Intent("com.android.settings.wifi.WifiSettings").setComponent(cn));
                    } catch (Exception ce) {
                        e.printStackTrace();
                    }
                    e.printStackTrace();
                }

            } else {

                // Below Q the general Wi-Fi settings screen is opened; only NullPointerException
                // and SecurityException are caught here.
                try {
                    //this will open settings which are used to turn on and off Wi-Fi network
                    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (NullPointerException | SecurityException npe) {
                    npe.printStackTrace();
                }
            }
        }
    }

    public static String formatTwoDigits(long value) {
        // Values below 10 get a leading zero: 7 gives "07", while 45 gives "45" and 120 gives
        // "120".
        return (value < 10) ? "0" + String.valueOf(value) : String.valueOf(value);
    }

    public static void setTransparentBars(Activity activity) {
        Window window = activity.getWindow();
        // Drawing system bar backgrounds must be enabled, and translucency cleared, for the status
        // and navigation bar colours below to take effect; both bars get the same colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.top_bar_color));
        window.setNavigationBarColor(activity.getResources().getColor(R.color.top_bar_color));
    }

    public static boolean isWifiConnected(Context mContext) {
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True only when the Wi-Fi network itself is connected, so a device on mobile data gets
        // false; HttpRequestTask uses this to choose between its error messages.
        return mWifi.isConnected();
    }

    /**
     * The stored reward time marks the end of a 30-minute window. The method returns true when no
     * time is stored, when now is at or past that end, or when now is before the window starts; it
     * returns false only inside the window. Example: with a stored time of 12:30:00, a current
     * time of 12:10 gives false, while 11:50 or 12:31 gives true.
     */
    public static boolean isRewardExpired() throws ParseException {
        boolean res = true;
        if (MyApplicationClass.Companion.getInstance().getPrefs().getRewardTime() != 0) {
            long currentTime = System.currentTimeMillis();

            Date date = new Date(currentTime);
            SimpleDateFormat format = new SimpleDateFormat("dd:MM:yy:HH:mm:ss");
            Date date1 = new Date(MyApplicationClass.Companion.getInstance().getPrefs().getRewardTime());
            format.format(date1);
            format.format(date);

            // 30 × 60 × 1000 = 1,800,000 ms, so this is the start of the window, 30 minutes before
            // the stored time.
            Date date2 = new Date(MyApplicationClass.Companion.getInstance().getPrefs().getRewardTime() - (30L * 60 * 1000));
            format.format(date2);

            // Each time is formatted and then parsed back, which drops milliseconds, so
            // comparisons are made to the second.
            if (parseDate(format.format(date)).getTime() >= parseDate(format.format(date1)).getTime()) {
                return true;
            }
            return parseDate(format.format(date)).getTime() < parseDate(format.format(date2)).getTime();

        }
        return res;
    }


    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String date) throws ParseException {
        // Uses the same pattern as isRewardExpired, with a two-digit year and the default time
        // zone and locale.
        return new SimpleDateFormat("dd:MM:yy:HH:mm:ss").parse(date);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry. A service matches on its fully qualified class
        // name, and the loop returns on the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
