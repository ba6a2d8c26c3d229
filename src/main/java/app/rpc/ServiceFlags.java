/*
 * Int-valued flag objects. The named constants are 0 and the single bits 1, 2, 4, 8 and 16, and
 * getValue exposes the int for b8.e_2.
 */
package app.rpc;

import java.io.Serializable;

public class ServiceFlags implements b8.e_2, Serializable {
    public static final ServiceFlags NONE = new ServiceFlags(0);
    public static final ServiceFlags DISCOVERABLE = new ServiceFlags(1);
    public static final ServiceFlags CONNECTABLE = new ServiceFlags(2);
    public static final ServiceFlags PAIRABLE = new ServiceFlags(4);
    public static final ServiceFlags BROADCAST = new ServiceFlags(8);
    public static final ServiceFlags SCANNABLE = new ServiceFlags(16);
    public final int value;

    /**
     * Accepts any int, so an instance can hold combined or unnamed values.
     */
    public ServiceFlags(int value2) {
        this.value = value2;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
