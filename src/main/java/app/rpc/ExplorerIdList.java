/*
 * A single descriptor constant: "explorerIds" with the numbers 15 and 1.
 */
package app.rpc;

import java.io.Serializable;

public final class ExplorerIdList implements Serializable {
    public static final c8.d_2 EXPLORER_IDS_FIELD = new c8.d_2("explorerIds", (byte) 15, (short) 1);
}
