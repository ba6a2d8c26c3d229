/*
 * A single "success" descriptor with 12 and 0, reachable as SUCCESS_FIELD or RESULT_FIELD.
 */
package app.rpc;

import java.io.Serializable;

public final class ServiceSuccessResult implements Serializable {
    public static final c8.d_2 SUCCESS_FIELD = new c8.d_2("success", (byte) 12, (short) 0);
    public static final c8.d_2 RESULT_FIELD = SUCCESS_FIELD;
}
