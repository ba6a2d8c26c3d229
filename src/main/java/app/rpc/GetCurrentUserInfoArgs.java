/*
 * Holds the single boolean argument, sent as field 1, isAdmin, with type code 2.
 */
package app.rpc;

public final class GetCurrentUserInfoArgs {
    public static final c8.d_2 VALUE_FIELD = new c8.d_2("isAdmin", (byte) 2, (short) 1);
    public final boolean value;

    public GetCurrentUserInfoArgs(boolean value) {
        this.value = value;
    }
}
