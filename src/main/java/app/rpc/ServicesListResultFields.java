/*
 * Declares the reply's single success field: id 0, type code 15.
 */
package app.rpc;

public final class ServicesListResultFields {
    public static final c8.d_2 RESULT_FIELD = new c8.d_2("success", (byte) 15, (short) 0);
}
