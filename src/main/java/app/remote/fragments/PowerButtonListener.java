/*
 * Sends the power key through the owning remote fragment once the ad manager's finish callback
 * reports completion.
 */
package app.remote.fragments;

import app.ads.AdManager2;

import com.androidremotesdk.remote.Remotemessage;

public final class PowerButtonListener implements AdManager2.Companion.FinishCallback {
    public final RemoteControlFragment fragment;

    public PowerButtonListener(RemoteControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_POWER);
    }
}
