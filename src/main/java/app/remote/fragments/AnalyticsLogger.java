package app.remote.fragments;

import com.microsoft.appcenter.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AnalyticsLogger {
    // Appends the transformed text, a separator and a string resource, then reports the result.
    public static void appendAndLog(String event, String key, String text, String oldValue, String newValue, boolean ignoreCase, int defaultsMask, StringBuilder stringBuilder, char separator, KeyControlFragment keyControlFragment, int previousMessage) {
        // Runs before anything is appended, so a failed check leaves the builder untouched.
        Intrinsics.checkNotNullExpressionValue(event, key);
        // Bit 4 of defaultsMask leaves ignoreCase at its default, false.
        stringBuilder.append(StringsKt.replace(text, oldValue, newValue, (defaultsMask & 4) == 0 && ignoreCase));
        stringBuilder.append(separator);
        // The builder belongs to the caller and is not cleared here, so reusing it across calls
        // repeats earlier text. getResources needs the fragment attached.
        stringBuilder.append(keyControlFragment.getResources().getString(previousMessage));
        Analytics.trackEvent(stringBuilder.toString());
    }
}
