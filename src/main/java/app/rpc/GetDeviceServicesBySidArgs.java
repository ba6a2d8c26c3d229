/*
 * Declares the lone argument field: sid, id 1, type code 11.
 */
package app.rpc;

public final class GetDeviceServicesBySidArgs {
    public static final c8.d_2 SESSION_ID_FIELD = new c8.d_2("sid", (byte) 11, (short) 1);
}
