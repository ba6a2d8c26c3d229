/*
 * Checks under Robolectric that DeviceComponents passes the application context it was built with
 * on to the objects that b() and k() return, and that AllowAllStringFilter accepts a null string.
 */
package device;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceComponentsTest {
    @Test
    public void componentsAreBuiltFromTheContext() {
        DeviceComponents components = new DeviceComponents(RuntimeEnvironment.getApplication(), new app.rpc.g_2());
        assertSame(RuntimeEnvironment.getApplication(), ((a3.b_2) components.b()).context);
        assertSame(RuntimeEnvironment.getApplication(), ((a3.a_2) components.k()).context);
        assertTrue(new AllowAllStringFilter().isAllowed(null));
    }
}
