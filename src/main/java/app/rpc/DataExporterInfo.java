/*
 * Descriptors for "dataExporter" with 12 and 1, and for "supportedServices" with 15 and 2.
 */
package app.rpc;

import java.io.Serializable;

public final class DataExporterInfo implements Serializable {
    public static final c8.d_2 DATA_EXPORTER_FIELD = new c8.d_2("dataExporter", (byte) 12, (short) 1);
    public static final c8.d_2 SUPPORTED_SERVICES_FIELD = new c8.d_2("supportedServices", (byte) 15, (short) 2);
}
