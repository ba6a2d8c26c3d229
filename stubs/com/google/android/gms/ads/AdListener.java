// Stand-in for Google Mobile Ads' AdListener (native loads report failures here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
