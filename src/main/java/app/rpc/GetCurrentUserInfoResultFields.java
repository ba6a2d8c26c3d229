/*
 * Declares the reply's single success field: id 0, type code 12.
 */
package app.rpc;

public final class GetCurrentUserInfoResultFields {
    public static final c8.d_2 RESULT_FIELD = new c8.d_2("success", (byte) 12, (short) 0);
}
