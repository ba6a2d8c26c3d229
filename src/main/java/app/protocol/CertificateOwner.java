package app.protocol;

/**
 * A malformed message; ServiceCodec answers it with an exception reply of code 7.
 */
public class CertificateOwner extends c8.ReadException {
    public CertificateOwner(String message) {
        super(message);
    }
}
