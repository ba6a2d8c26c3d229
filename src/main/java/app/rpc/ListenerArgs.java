/*
 * A single descriptor constant: "listener" with the numbers 12 and 1.
 */
package app.rpc;

import java.io.Serializable;

public final class ListenerArgs implements Serializable {
    public static final c8.d_2 LISTENER_FIELD = new c8.d_2("listener", (byte) 12, (short) 1);
}
