/*
 * Builds two collaborators from a context and exposes them: b returns the store and k returns the
 * analytics object. Both are created once in the constructor and never replaced.
 */
package device;

import app.rpc.g_2;

import android.content.Context;
import android.os.Build;

public class DeviceComponents implements DeviceStorage, e3.a_2 {
    public final p3.c_2 store;
    public final p3.a_2 analytics;

    /**
     * config and its z field must be non-null, because config.z.x is read unconditionally.
     */
    public DeviceComponents(Context context, g_2 config) {
        store = new a3.b_2(context);
        analytics = new a3.a_2(context, new a3.a_2.a_3(){});
        String configValue = config.z.x;
        String model = Build.MODEL;
        String rawDeviceIdentifier = Build.SERIAL;
        String deviceId = rawDeviceIdentifier != null && rawDeviceIdentifier.length() > 4 
                                                            ? rawDeviceIdentifier.substring(rawDeviceIdentifier.length() - 4)
                                                            : rawDeviceIdentifier;
    }

    @Override
    public p3.c_2 b() {
        return this.store;
    }

    @Override
    public p3.a_2 k() {
        return this.analytics;
    }
}
