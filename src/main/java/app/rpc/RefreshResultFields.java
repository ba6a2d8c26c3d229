/*
 * Declares the reply's single success field: id 0, type code 2.
 */
package app.rpc;

public final class RefreshResultFields {
    public static final c8.d_2 RESULT_FIELD = new c8.d_2("success", (byte) 2, (short) 0);
}
