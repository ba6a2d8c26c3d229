/*
 * A single descriptor constant: "cb" with the numbers 12 and 1.
 */
package app.rpc;

import java.io.Serializable;

public final class CallbackArgs implements Serializable {
    public static final c8.d_2 CB_FIELD = new c8.d_2("cb", (byte) 12, (short) 1);
}
