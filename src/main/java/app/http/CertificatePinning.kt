/*
 * Certificate pinning: the chain cleaner that reduces a peer's chain to the one that is trusted for a host (none
 * when the chain is checked as given), the TLS handshake with the peer's certificates, and the address of a
 * connection by its URL.
 */
package app.http

import okhttp3.HttpUrl
import java.security.cert.Certificate

class CertificatePinning(val chainCleaner: ChainCleaner? = null)

fun interface ChainCleaner {
    fun clean(host: String, chain: List<Certificate>): List<Certificate>
}

class TlsHandshake(private val peerCertificates: List<Certificate>) {
    fun peerCertificates() = peerCertificates
}

class HttpAddress(val url: HttpUrl)
