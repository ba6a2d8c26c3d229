package app.cert

import java.security.cert.X509Certificate

import w6.a_2
import x6.h_2

class CertificateListHolder(@JvmField val host: CertificateOwner) : h_2(0), a_2 {

    override fun a(): List<X509Certificate> {
        // Throws NullPointerException when host.chain is null.
        val chain = host.chain!!
        val certificates = chain.c()
        // Throws ClassCastException if any entry is not an X509Certificate.
        return certificates.map { it as X509Certificate }
    }
}
