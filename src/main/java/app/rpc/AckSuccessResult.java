/*
 * Holds one "success" descriptor, with 12 and 0, under two constant names.
 */
package app.rpc;

import java.io.Serializable;

public final class AckSuccessResult implements Serializable {
    public static final c8.d_2 SUCCESS_FIELD = new c8.d_2("success", (byte) 12, (short) 0);
    public static final c8.d_2 RESULT_FIELD = SUCCESS_FIELD;
}
