/*
 * Loads and shows AdMob app-open, interstitial, native and rewarded ads, reading each ad unit ID
 * and its on/off flag from one shared ApiConfigModel. A unit counts as enabled only when its ID is
 * non-null, non-blank and its status flag is true. Otherwise a load either reports failure to the
 * caller's callback or clears the cached ad. Rewarded ads reach AdManager.rewardedAd through
 * RewardedLoadCallback. showInterstitial and showReward read the cached interstitial and rewarded
 * ads from AdManager's static fields. All state is static, so every caller shares the same cached
 * ads and the same pending native callback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ui.ErrorLogger;
import app.ui.RewardedAdListener;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class AdManager2 {
    /**
     * Read once when the class initializes, and it changes only if code assigns this field again.
     * A null value makes every load method report failure or clear its cached ad.
     */
    public static ApiConfigModel apiConfig = MyApplicationClass.Companion.getApiConfig();
    /**
     * Once set, loadNative hands this ad to the caller instead of making a new request.
     */
    public static NativeAd nativeAd = null;
    /**
     * Holds the callback of the most recent loadNative call. NativeAdListener stores the same
     * callback again when it falls back to the custom unit.
     */
    public static Companion.NativeCallback nativeCallback = null;
    /**
     * When this is non-empty, RewardFullScreenCallback skips onDismissed after a rewarded ad
     * closes.
     */
    public static String rewardAdId = null;
    /**
     * Both fields hold the one Companion instance, and the callbacks in this package call through
     * companion.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * showReward calls onFailed when no rewarded ad is cached. RewardFullScreenCallback calls
         * onFailed when showing fails, and calls onDismissed on close only while rewardAdId is
         * empty.
         */
        public interface RewardCallback {
            void onDismissed();

            void onFailed();

            void onShown();
        }

        /**
         * showInterstitial and InterstitialFullScreenCallback call onComplete when the flow ends
         * without an ad, on dismiss, or on a failed show, so the caller can continue.
         */
        public interface FinishCallback {
            void onComplete();
        }

        /**
         * loadNative calls onLoaded directly with a cached ad. It calls onFailed when the native
         * unit is disabled or the config is missing, and NativeAdListener also calls onFailed when
         * the custom fallback is unavailable.
         */
        public interface NativeCallback {
            void onFailed();

            void onLoaded(NativeAd ad);
        }

        public interface OpenAdCallback {
            void onFailed();
        }

        /**
         * Requests an app-open ad only from the custom unit, and only when oStatus is true.
         * unitResult records that a branch already handled the call; if it stays null, the closing
         * check reports onFailed. For example, an openAdCustom of only spaces fails isBlank, calls
         * onFailed at the else branch, sets unitResult, and so onFailed runs exactly once.
         */
        public final void loadOpenAd(Activity activity, OpenAdCallback customAdCallback) {
            Unit unitResult = null;
            Log.e("MyAdsClass", "laodCustomAds: ");
            CustomAppOpenLoadCallback appOpenAdLoadCallback = new CustomAppOpenLoadCallback(activity, customAdCallback);
            AdRequest build = new AdRequest.Builder().build();
            ApiConfigModel config = AdManager2.apiConfig;
            if (config != null) {
                String openAdCustom = config.getOpenAdCustom();
                if (openAdCustom != null && !StringsKt.isBlank(openAdCustom)) {
                    CharSequence openAdCustom1 = config.getOpenAdCustom();
                    if (openAdCustom1 != null && openAdCustom1.length() > 0 && config.getOStatus()) {
                        // The ID is read again from the static field. If that read gives null, no
                        // request starts and the closing check reports onFailed.
                        ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                        if (apiConfig2 != null) {
                            String openAdCustom2 = apiConfig2.getOpenAdCustom();
                            if (openAdCustom2 != null) {
                                // CustomAppOpenLoadCallback was built with the activity and
                                // customAdCallback, so any later outcome of this request reaches
                                // the caller through that object, not through this method.
                                AppOpenAd.load(activity, openAdCustom2, build, 1, appOpenAdLoadCallback);
                                String title = AdManager.customAdTitle;
                                ErrorLogger.logError(new StringBuilder().append("onAdCustomOpenAppReq : "), title, " - Open App - Request", "MyAdsClass", title, " - Open App - Request");
                                unitResult = Unit.INSTANCE;
                            }
                        }
                    } else {
                        customAdCallback.onFailed();
                        unitResult = Unit.INSTANCE;
                    }
                } else {
                    customAdCallback.onFailed();
                    unitResult = Unit.INSTANCE;
                }
            }
            if (unitResult == null) {
                customAdCallback.onFailed();
            }
        }

        /**
         * Starts an interstitial request from interstitial1 when it is non-blank and iStatus is
         * true. A disabled unit or a missing config sets AdManager.interstitialAd to null, so
         * showInterstitial will not show an old ad and will call this method again.
         */
        public final void loadInterstitial(Activity context) {
            Unit unitResult;
            ApiConfigModel config = AdManager2.apiConfig;
            if (config == null) {
                unitResult = null;
            } else {
                String interstitial1 = config.getInterstitial1();
                if (interstitial1 != null && !StringsKt.isBlank(interstitial1)) {
                    CharSequence interstitial11 = config.getInterstitial1();
                    if (interstitial11 != null && interstitial11.length() > 0 && config.getIStatus()) {
                        AdRequest build = new AdRequest.Builder().build();
                        ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                        if (apiConfig2 != null) {
                            String interstitial12 = apiConfig2.getInterstitial1();
                            if (interstitial12 != null) {
                                // Only the request starts here; InterstitialLoadCallback receives
                                // its result for this activity.
                                InterstitialAd.load(context, interstitial12, build, new InterstitialLoadCallback(context));
                            }
                        }
                        String title = AdManager.defaultAdTitle;
                        ErrorLogger.logError(new StringBuilder().append("onAdInterstitialReq : "), title, " - Interstitial -  - Request", "MyAdsClass", title, " - Interstitial -  - Request");
                    } else {
                        AdManager.interstitialAd = null;
                    }
                } else {
                    AdManager.interstitialAd = null;
                }
                // Every branch reaches this once config is non-null, so the fallback below runs
                // only for a null config.
                unitResult = Unit.INSTANCE;
            }
            if (unitResult == null) {
                AdManager.interstitialAd = null;
            }
        }

        /**
         * Stores the callback first, so the native listeners see the current caller. A cached
         * nativeAd is handed over without a request and is not cleared, so repeat calls get the
         * same object. Otherwise a request goes to native1, and NativeAdListener handles its load
         * failure. Exceptions thrown by the caller's onFailed are swallowed.
         */
        public final void loadNative(Activity activity, NativeCallback nativeCallback) {
            AdManager2.nativeCallback = nativeCallback;
            ApiConfigModel config = AdManager2.apiConfig;
            String native12 = null;
            Object obj = null;
            if (config != null) {
                String native1 = config.getNative1();
                String native11 = config.getNative1();
                // native1 and native11 are two reads of the same getter, and nStatus must also be
                // true.
                if (native1 != null && !StringsKt.isBlank(native1)
                        && native11 != null && native11.length() > 0 && config.getNStatus()) {
                    NativeAd nativeAd2 = AdManager2.nativeAd;
                    if (nativeAd2 != null) {
                        nativeCallback.onLoaded(nativeAd2);
                    } else {
                        ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                        if (apiConfig2 != null) {
                            native12 = apiConfig2.getNative1();
                        }
                        // NativeAdListener receives the same activity and callback, so a failed
                        // load can retry on the custom unit for the same caller.
                        AdLoader build = new AdLoader.Builder(activity, native12).forNativeAd(new NativeAdLoadedListener(nativeCallback, 0))
                                .withAdListener(new NativeAdListener(activity, nativeCallback))
                                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(2).build()).build();
                        build.loadAd(new AdRequest.Builder().build());
                        String title = AdManager.defaultAdTitle;
                        ErrorLogger.logError(new StringBuilder().append("onAdNativeReq : "), title, " - Native - Request", "MyAdsClass", title, " - Native - Request");
                    }
                    obj = Unit.INSTANCE;
                } else {
                    try {
                        nativeCallback.onFailed();
                    } catch (Throwable ignored) {
                        // failures of the callback are swallowed
                    }
                    obj = Unit.INSTANCE;
                }
            }
            // Only a null config leaves obj null here.
            if (obj == null) {
                try {
                    nativeCallback.onFailed();
                } catch (Throwable ignored) {
                    // failures of the callback are swallowed
                }
            }
        }

        /**
         * Loads a rewarded ad into AdManager.rewardedAd. A disabled or blank unit, or a missing
         * config, clears it so showReward reports onFailed.
         */
        public final void loadReward(Activity activity) {
            Unit unitResult;
            ApiConfigModel config = AdManager2.apiConfig;
            if (config != null) {
                String reward1 = config.getReward1();
                if (reward1 != null && !StringsKt.isBlank(reward1)) {
                    String reward11 = config.getReward1();
                    if (reward11 != null && reward11.length() > 0 && config.getRStatus()) {
                        AdRequest build = new AdRequest.Builder().build();
                        ApiConfigModel apiConfig2 = AdManager2.apiConfig;
                        if (apiConfig2 == null) {
                            unitResult = null;
                        } else {
                            String reward12 = apiConfig2.getReward1();
                            if (reward12 == null) {
                                unitResult = null;
                            } else {
                                // RewardedLoadCallback sets or clears AdManager.rewardedAd when
                                // the result arrives, so any earlier ad stays cached until then.
                                RewardedAd.load(activity, reward12, build, new RewardedLoadCallback());
                                String title = AdManager.defaultAdTitle;
                                ErrorLogger.logError(new StringBuilder().append("onAdRewardReq : "), title, " - Reward - Request", "MyAdsClass", title, " - Reward - Request");
                                unitResult = Unit.INSTANCE;
                            }
                        }
                    } else {
                        AdManager.rewardedAd = null;
                        unitResult = Unit.INSTANCE;
                    }
                } else {
                    AdManager.rewardedAd = null;
                    unitResult = Unit.INSTANCE;
                }
            } else {
                unitResult = null;
            }
            // Covers a null config and a null re-read of reward1. In both cases no request starts
            // and the cached ad is cleared, as in the disabled branches.
            if (unitResult == null) {
                AdManager.rewardedAd = null;
            }
        }

        /**
         * With showImmediately, the cached interstitial is shown at once. Otherwise
         * AdManager.adType counts calls, and only a call that finds it at 6 resets it to 0 and
         * shows. For example, starting from 0, six calls raise it to 6 and each just calls finish;
         * the seventh resets it and shows. When an ad is shown, this method returns and leaves
         * finish to InterstitialFullScreenCallback.
         */
        public final void showInterstitial(Activity activity, boolean showImmediately, FinishCallback finish) {
            if (showImmediately) {
                InterstitialAd interstitialAd4 = AdManager.interstitialAd;
                if (interstitialAd4 != null) {
                    interstitialAd4.show(activity);
                    InterstitialAd interstitialAd5 = AdManager.interstitialAd;
                    if (interstitialAd5 == null) {
                        return;
                    }
                    // The full-screen callback calls finish on dismiss or on a failed show, and it
                    // loads the next interstitial after a dismiss.
                    interstitialAd5.setFullScreenContentCallback(new InterstitialFullScreenCallback(finish, activity));
                    return;
                }
                // With no ad cached, a load starts for a later call and control falls through to
                // finish, so the caller is not held up.
                loadInterstitial(activity);
            } else {
                int i = AdManager.adType;
                if (i != 6) {
                    Log.e("MyAdsClass", "showInterstitial: " + i);
                    // The pre-increment makes the log show the new count.
                    Log.e("MyAdsClass", "showInterstitial after...: " + (++AdManager.adType));
                } else {
                    AdManager.adType = 0;
                    InterstitialAd interstitialAd6 = AdManager.interstitialAd;
                    if (interstitialAd6 != null) {
                        interstitialAd6.show(activity);
                        InterstitialAd interstitialAd7 = AdManager.interstitialAd;
                        if (interstitialAd7 == null) {
                            return;
                        }
                        interstitialAd7.setFullScreenContentCallback(new InterstitialFullScreenCallback(finish, activity));
                        return;
                    }
                    loadInterstitial(activity);
                }
            }
            // Reached only when no ad was shown. Exceptions from the caller's callback are
            // swallowed.
            try {
                finish.onComplete();
            } catch (Throwable ignored) {
                // failures of the callback are swallowed
            }
        }

        /**
         * Shows the cached rewarded ad, or calls onFailed at once when none is loaded. No load
         * starts here.
         */
        public final void showReward(Activity activity, RewardCallback rewardCallback) {
            RewardedAd rewardedAd = AdManager.rewardedAd;
            if (rewardedAd != null) {
                // RewardedAdListener wraps the same rewardCallback. The full-screen callback is
                // set right after show, on whatever ad the field still holds.
                rewardedAd.show(activity, new RewardedAdListener(rewardCallback));
                RewardedAd rewardedAd2 = AdManager.rewardedAd;
                if (rewardedAd2 != null) {
                    rewardedAd2.setFullScreenContentCallback(new RewardFullScreenCallback(rewardCallback));
                }
            } else {
                rewardCallback.onFailed();
            }
        }
    }
}
