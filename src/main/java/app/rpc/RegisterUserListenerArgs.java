/*
 * Pairs a ServiceListener, sent as field 1, with a boolean sent as field 2, isAdmin. Both values
 * are fixed at construction.
 */
package app.rpc;

public final class RegisterUserListenerArgs {
    public static final c8.d_2 LISTENER_FIELD = new c8.d_2("listener", (byte) 12, (short) 1);
    public static final c8.d_2 FLAG_FIELD = new c8.d_2("isAdmin", (byte) 2, (short) 2);
    public final ServiceListener listener;
    public final boolean flag;

    public RegisterUserListenerArgs(ServiceListener listener, boolean flag) {
        this.listener = listener;
        this.flag = flag;
    }
}
