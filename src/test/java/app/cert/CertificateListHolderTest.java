/*
 * Checks that CertificateListHolder reads the chain from its CertificateOwner each time it is
 * invoked, not when it is built. It throws while owner.chain is unset and returns the supplied
 * list once it is set.
 */
package app.cert;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Collections;
import org.junit.Test;

public class CertificateListHolderTest {
    @Test
    public void chainComesBackAsX509Certificates() throws Exception {
        // Parses a fixed certificate from base64, so the test needs no key store or file.
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(
                "MIIBbjCCARWgAwIBAgIUDBdpc1Otp0Ebp6sn+0Lil6yAPHswCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAgFw0yNjEyMTYwMTU3"
                + "NTVaGA8yMTI2MTEyMjAxNTc1NVowDDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNKPep9JSj9x1+h56u3/"
                + "HfkNN77vLSWxPASdWMS0MylALSAJiEwqapV1TvpZr3t7XZxl5UFkYlR9AvCHKmu7gbmjUzBRMB0GA1UdDgQWBBQjaeNaNPrw5aod"
                + "pBGgpJAoh86PwDAfBgNVHSMEGDAWgBQjaeNaNPrw5aodpBGgpJAoh86PwDAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cA"
                + "MEQCIAzMhILe9snfWOhj8QoQOdHNi8SkCc1h3UGJDFixcOSVAiAeHBfEJYtco1uY/PbvJ+Zj5WlwcR2u8Bfq8Y6o1HJvIQ==")));
        CertificateOwner owner = new CertificateOwner();
        CertificateListHolder holder = new CertificateListHolder(owner);
        // The holder is invoked with no chain supplier on the owner, which fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, holder::invoke);
        // Setting the supplier after the holder already exists still works, so the holder keeps
        // the owner rather than a copy of its chain.
        owner.chain = () -> Collections.singletonList(cert);
        assertEquals(Collections.singletonList(cert), holder.invoke());
    }
}
