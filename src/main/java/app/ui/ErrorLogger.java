package app.ui;

import android.util.Log;

import com.microsoft.appcenter.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

// Appends two parts to the message, logs it as an error and reports it as an analytics event
public final class ErrorLogger {
    /**
     * The parts are appended to dest in place and stay there after the call. The analytics event
     * name is eTag followed by errMsg.
     */
    public static void logError(StringBuilder dest, String firstPart, String secondPart, String tag, String eTag, String errMsg) {
        dest.append(firstPart);
        dest.append(secondPart);
        Log.e(tag, dest.toString());
        Analytics.trackEvent(Intrinsics.stringPlus(eTag, errMsg));
    }
}
