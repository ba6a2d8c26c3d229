/*
 * Writes an encoding to a ServiceCodec; withTag decides whether the identifier byte leads.
 */
package app.encoding;

import app.service.ServiceCodec;
import java.io.IOException;

/**
 * An ASN.1 value that encodes itself, with its identifier byte when withTag is set.
 */
public interface NestedMessage {
    void writeTo(ServiceCodec out, boolean withTag) throws IOException;
}
