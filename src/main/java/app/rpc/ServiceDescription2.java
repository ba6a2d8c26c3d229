/*
 * Descriptors for "description" with 12 and 1, and "internalTransportsSupported" with 15 and 2;
 * the class holds no instance state.
 */
package app.rpc;

import java.io.Serializable;

public final class ServiceDescription2 implements Serializable {
    public static final c8.d_2 DESCRIPTION_FIELD = new c8.d_2("description", (byte) 12, (short) 1);
    public static final c8.d_2 INTERNAL_TRANSPORTS_SUPPORTED_FIELD = new c8.d_2("internalTransportsSupported", (byte) 15, (short) 2);
}
