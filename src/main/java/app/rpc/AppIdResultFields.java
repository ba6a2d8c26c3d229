/*
 * Declares the reply's single success field: id 0, type code 11.
 */
package app.rpc;

public final class AppIdResultFields {
    public static final c8.d_2 RESULT_FIELD = new c8.d_2("success", (byte) 11, (short) 0);
}
