package app.remote.fragments;

import com.microsoft.appcenter.analytics.Analytics;

import util.Checks;

import text.StringUtils;

public final class AnalyticsLogger {
    // Appends the transformed text, a separator and a string resource, then reports the result.
    public static void appendAndLog(String event, String key, String prefix, String after, String fullMessage, boolean changed, int before, StringBuilder stringBuilder, char separator, KeyControlFragment keyControlFragment, int previousMessage) {
        // Runs before anything is appended, so a failed check leaves the builder untouched.
        Checks.checkNotNullExpressionValue(event, key);
        stringBuilder.append(StringUtils.replace(prefix, after, fullMessage, changed, before));
        stringBuilder.append(separator);
        // The builder belongs to the caller and is not cleared here, so reusing it across calls
        // repeats earlier text. getResources needs the fragment attached.
        stringBuilder.append(keyControlFragment.getResources().getString(previousMessage));
        Analytics.w(stringBuilder.toString());
    }
}
