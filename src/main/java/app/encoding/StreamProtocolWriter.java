/*
 * A ProtocolWriter that only forwards its OutputStream to the parent constructor.
 */
package app.encoding;

import java.io.OutputStream;

public class StreamProtocolWriter extends ProtocolWriter {
    public StreamProtocolWriter(OutputStream out) {
        super(out);
    }
}
