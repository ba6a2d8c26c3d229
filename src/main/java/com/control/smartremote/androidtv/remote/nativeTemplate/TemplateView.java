/*
 * A FrameLayout with one TextView child. setNativeAd keeps the given ad for getNativeAd and sets
 * the label to "Ad", and setStyles stores a NativeAdStyle.
 */
package com.control.smartremote.androidtv.remote.nativeTemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import nativeads.NativeAdStyle;

/** Shows a loaded native ad in its frame. */
public class TemplateView extends FrameLayout {
    private final TextView label;
    private NativeAdStyle styles;
    private NativeAd nativeAd;

    /**
     * This is the only constructor, the one used when the view is inflated from an XML layout.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        label.setText("Ad");
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
