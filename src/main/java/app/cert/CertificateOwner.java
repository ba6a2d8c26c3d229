/*
 * Callers must check chain for null before asking it for certificates().
 */
package app.cert;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Holds a peer's certificate chain, or null when there is none.
 */
public class CertificateOwner {
    public Chain chain;

    public interface Chain {
        List<Certificate> certificates();
    }
}
