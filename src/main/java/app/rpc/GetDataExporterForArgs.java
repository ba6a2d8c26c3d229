/*
 * Declares the lone argument field: explorerId, id 1, type code 11.
 */
package app.rpc;

public final class GetDataExporterForArgs {
    public static final c8.d_2 EXPLORER_ID_FIELD = new c8.d_2("explorerId", (byte) 11, (short) 1);
}
