/*
 * A single "listener" descriptor with 12 and 1, used by deregisterUserListener requests.
 */
package app.rpc;

import java.io.Serializable;

public final class UserListenerArgs implements Serializable {
    public static final c8.d_2 LISTENER_FIELD = new c8.d_2("listener", (byte) 12, (short) 1);
}
