/*
 * Binds ServiceCodec to the OutputStream passed straight through, and adds nothing else.
 */
package app.encoding;

import app.service.ServiceCodec;
import java.io.OutputStream;

/**
 * An ASN.1 writer (ServiceCodec kind 16) on the given stream.
 */
public class ProtocolWriter extends ServiceCodec {
    public ProtocolWriter(OutputStream out) {
        super(out);
    }
}
