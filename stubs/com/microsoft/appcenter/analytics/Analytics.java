// Stand-in for App Center Analytics: events are written to the Android log.
package com.microsoft.appcenter.analytics;

import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void trackEvent(String name) {
        Log.i("Analytics", "trackEvent: " + name);
    }
}
