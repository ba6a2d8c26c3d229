// Stand-in for the Google Mobile Ads service behind the ad classes (not part of the SDK's API):
// a load fills for a non-blank unit id and fails with no fill (code 3) for a blank one, unless a test
// lists the id in unfilledUnits; results and show reports are posted to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdService {
    public static final Set<String> unfilledUnits = new CopyOnWriteArraySet<>();

    private AdService() {
    }

    public static boolean fills(String adUnitId) {
        return adUnitId != null && !adUnitId.trim().isEmpty() && !unfilledUnits.contains(adUnitId);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        boolean filled = fills(adUnitId);
        post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    // A full-screen ad shows once: reports shown, then the reward (if any), then dismissed, to
    // the callback set when each report runs.
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        protected void present(Runnable reward) {
            boolean again = shown;
            shown = true;
            post(() -> {
                FullScreenContentCallback cb = callback;
                if (again) {
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    }
                    return;
                }
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                }
                if (reward != null) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
