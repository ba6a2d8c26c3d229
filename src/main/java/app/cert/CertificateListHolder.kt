/*
 * Reads the host's chain on each call and returns its certificates, each cast to X509Certificate.
 */
package app.cert

import java.security.cert.X509Certificate

class CertificateListHolder(@JvmField val host: CertificateOwner) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        val chain = host.chain!!
        val certificates = chain.certificates()
        return certificates.map { it as X509Certificate }
    }
}
