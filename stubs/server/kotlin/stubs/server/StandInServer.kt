package stubs.server

import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** Fixed hosts of the app's outside servers (src/main/java/app/core/client/Api.kt and a few screens). */
internal object Hosts {
    const val CARECLOUD = "tmr.carecloud.cz"
    const val FOXENTRY = "production.api.foxentry.com"
    const val WALLET = "wallet-api.ticketing.example"
    const val PRICES = "prices.ticketing.example"
    const val BLOG = "blog.ticketing.example"
    const val SHOP = "www.shop.example"          // e-shop tab WebView (app/ui/home/shop/Shop.kt)
    const val TILES = "w1.outdooractive.com"     // map tile overlay (app/ui/home/map/Tile_overlay.kt)
    const val CONTENT = "localhost"              // content API, reached through EnvironmentConfig.saveBaseUrl
    val fixed = listOf(CARECLOUD, FOXENTRY, WALLET, PRICES, BLOG, SHOP, TILES)
}

/**
 * One HTTPS server on 127.0.0.1:443 standing in for every outside server of the app. Answers are
 * computed from the data files in [dataDir] and from what earlier requests stored.
 */
object StandInServer {
    const val PORT = 443
    const val TRUST_PASSWORD = "standin"
    private const val RUNNING = "standin.server.running"

    /** Base URL to hand to EnvironmentConfig.saveBaseUrl(url). */
    val contentBaseUrl: String = "https://${Hosts.CONTENT}/api/mobile"

    @Volatile private var server: MockWebServer? = null

    /** Directory of the JSON data files: system property `standin.data`, relative to the working directory. */
    val dataDir: File get() = File(System.getProperty("standin.data", "stubs/server/data"))

    /**
     * Starts the server once per JVM (a second call, also from another class loader such as a new
     * Robolectric sandbox, only makes sure the trust store properties are set).
     */
    @Synchronized
    fun start() {
        if (server != null) return
        if (System.getProperty(RUNNING) != null && System.getProperty("javax.net.ssl.trustStore") != null) return
        val ca = HeldCertificate.Builder()
            .certificateAuthority(0)
            .commonName("Stand-in server CA")
            .duration(3650, TimeUnit.DAYS)
            .build()
        val leaf = HeldCertificate.Builder()
            .signedBy(ca)
            .commonName(Hosts.CONTENT)
            .duration(3650, TimeUnit.DAYS)
            .apply { (Hosts.fixed + Hosts.CONTENT + "127.0.0.1").forEach { addSubjectAlternativeName(it) } }
            .build()
        val serverCerts = HandshakeCertificates.Builder().heldCertificate(leaf, ca.certificate).build()

        val s = MockWebServer()
        s.useHttps(serverCerts.sslSocketFactory(), false)
        s.dispatcher = Router(World(Data(dataDir)))
        try {
            s.start(InetAddress.getByName("127.0.0.1"), PORT)
        } catch (e: BindException) {
            // Port taken: a server started by another class loader of this JVM is expected there.
            if (System.getProperty(RUNNING) == null) throw e
            return
        }
        trust(ca, leaf)
        System.setProperty(RUNNING, "127.0.0.1:$PORT")
        server = s
    }

    /** URLs of the requests answered since the last call, oldest first: where the app's requests went. */
    fun takeRequestUrls(): List<String> =
        generateSequence { server?.takeRequest(0, TimeUnit.SECONDS) }.map { Req.of(it).url.toString() }.toList()

    /** Writes a PKCS12 trust store with the CA and the server certificate and makes it the JVM default. */
    private fun trust(ca: HeldCertificate, leaf: HeldCertificate) {
        val ks = KeyStore.getInstance("PKCS12")
        ks.load(null, null)
        ks.setCertificateEntry("standin-ca", ca.certificate)
        ks.setCertificateEntry("standin-server", leaf.certificate)
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { ks.store(it, TRUST_PASSWORD.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }
}

/** Routes by the Host header, then by path. */
internal class Router(private val w: World) : Dispatcher() {
    override fun dispatch(request: RecordedRequest): MockResponse {
        val req = Req.of(request)
        return try {
            when (req.host) {
                Hosts.CONTENT, "127.0.0.1" -> w.content(req)
                Hosts.CARECLOUD -> w.careCloud(req)
                Hosts.FOXENTRY -> w.foxEntry(req)
                Hosts.WALLET -> w.wallet(req)
                Hosts.PRICES -> w.prices(req)
                Hosts.BLOG -> w.blog(req)
                Hosts.SHOP -> w.shop(req)
                Hosts.TILES -> w.tile(req)
                else -> notFound("unknown host ${req.host}")
            }
        } catch (e: HttpError) {
            e.response
        } catch (e: Exception) {
            json(500, obj("error" to obj("exception" to "internal_server_exception", "message" to e.toString())))
        }
    }
}
