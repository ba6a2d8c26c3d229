/*
 * Sends one remote key code as a short press from a background task, using the shared connection
 * in AdManager.androidTvRemote. If that connection is null, nothing is sent. The result is always
 * -1.
 */
package app.remote.fragments;

import app.ads.AdManager;

import com.androidremotesdk.AndroidRemoteTv;
import com.androidremotesdk.remote.Remotemessage;

import kotlin.jvm.internal.Intrinsics;

import tasks.BackgroundTask;

public final class SendCommandTask extends BackgroundTask<Object, Object> {
    public final Remotemessage.RemoteKeyCode keyCode;

    public SendCommandTask(Remotemessage.RemoteKeyCode keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public Object doInBackground(Object... param) {
        Intrinsics.checkNotNullParameter(param, "params");
        AndroidRemoteTv androidRemoteTv = AdManager.androidTvRemote;
        if (androidRemoteTv != null) {
            androidRemoteTv.sendCommand(keyCode, Remotemessage.RemoteDirection.SHORT);
        }
        return -1;
    }
}
