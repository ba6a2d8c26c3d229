/*
 * Carries a client's callback ID prefix, internal transport name, access level, version and
 * security setting, with one descriptor each, numbered 1 to 5.
 */
package app.rpc;

import java.io.Serializable;

public final class ClientConfig implements Serializable {
    public static final c8.d_2 CB_ID_PREFIX_FIELD = new c8.d_2("cbIdPrefix", (byte) 11, (short) 1);
    public static final c8.d_2 INTERNAL_TRANSPORT_FIELD = new c8.d_2("internalTransport", (byte) 11, (short) 2);
    public static final c8.d_2 ACCESS_LEVEL_FIELD = new c8.d_2("accessLevel", (byte) 8, (short) 3);
    public static final c8.d_2 VERSION_FIELD = new c8.d_2("version", (byte) 6, (short) 4);
    public static final c8.d_2 SECURITY_FIELD = new c8.d_2("security", (byte) 8, (short) 5);
    /**
     * Flags for the three primitive fields, in constructor order: 0 is accessLevel, 1 is version
     * and 2 is security; the two strings have no flag here.
     */
    public boolean[] __isset_vector = new boolean[3];
    public int accessLevel;
    public String cbIdPrefix;
    public String internalTransport;
    public short version;
    public int security;

    /**
     * Sets all three flags to true, so every instance built by this constructor reports each
     * primitive as set.
     */
    public ClientConfig(String cbIdPrefix2, String internalTransport2, int accessLevel2, short version2, int security2) {
        this.cbIdPrefix = cbIdPrefix2;
        this.internalTransport = internalTransport2;
        this.accessLevel = accessLevel2;
        this.__isset_vector[0] = true;
        this.version = version2;
        this.__isset_vector[1] = true;
        this.security = security2;
        this.__isset_vector[2] = true;
    }
}
