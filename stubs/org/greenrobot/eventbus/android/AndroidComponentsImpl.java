// Stand-in for the Android part of greenrobot EventBus (served only as an AAR): main-thread
// support on the main Looper, which eventbus-java looks up by this class name on Android.
package org.greenrobot.eventbus.android;

import android.os.Looper;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.MainLooperPoster;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger.SystemOutLogger(), new MainThreadSupport() {
            @Override
            public boolean isMainThread() {
                return Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public org.greenrobot.eventbus.Poster createPoster(org.greenrobot.eventbus.EventBus eventBus) {
                return new MainLooperPoster(eventBus);
            }
        });
    }
}
