/*
 * Shows or hides a native-ad template view depending on how an ad load ends. On success it makes
 * the view visible, applies a fresh NativeAdStyle and then binds the ad. On failure it makes the
 * view invisible, and the view keeps its layout space.
 */
package app.remote.fragments;

import app.ads.AdManager2;
import app.ads.DialogManager;

import android.view.View;

import com.control.smartremote.androidtv.remote.nativeTemplate.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.NativeAdStyle;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback implements AdManager2.Companion.NativeCallback {
    public final TemplateView templateView;

    public NativeAdCallback(TemplateView templateView) {
        this.templateView = templateView;
    }

    @Override
    public void onLoaded(NativeAd nativeAd) {
        DialogManager dialogManager = RemoteControlFragment.dialogManager;
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(new NativeAdStyle());
        TemplateView templateView = this.templateView;
        // Throws if a null ad is delivered, by which point the view is already visible and styled.
        Intrinsics.checkNotNull(nativeAd);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    public void onFailed() {
        DialogManager dialogManager = RemoteControlFragment.dialogManager;
        templateView.setVisibility(View.INVISIBLE);
    }
}
