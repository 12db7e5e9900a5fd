package stub.oss

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * STAND-IN for the object store (an OSS-style image store) that the app's avatar and cover uploads
 * (oss/UploadImageUtil) and the IM SDK's file uploads (AliOSS) put into, which can't be had here. It
 * listens on loopback and keeps the objects in memory: `PUT /KEY` (the SDK's object upload; POST too)
 * stores the body when the request carries a temporary key that `issue` gave out and that has not
 * expired (the "OSS KEYID:..." authorization and the x-oss-security-token header), answering 200 with
 * the object's ETag; `GET /KEY` serves the stored bytes back with their content type, so `domain()/KEY`
 * is the object's url.
 *
 * Its endpoint is the host name [HOST], as a store's is: the OSS SDK sends a request to a numeric
 * address with the Host header of `ClientConfiguration.ipWithHeader` (null unless set), and under
 * Robolectric every name that InetAddress resolves counts as numeric. So the name resolves nowhere,
 * and the store is its own name service: `start()` puts in a ProxySelector that sends requests for
 * [HOST] to this server (okhttp and HttpURLConnection ask it) and leaves every other address as it was.
 *
 * Start it with `ImageStoreStub.start()` (its url); `issue()` gives a key, as the API server
 * stand-in's /config/oss and the IM proxy's GetOssToken do.
 */
object ImageStoreStub {
    const val BUCKET = "allstudy-images"
    const val HOST = "image-store.test"

    class Key(val id: String, val secret: String, val token: String, val expiry: Instant)

    private class Stored(val bytes: ByteArray, val type: String)

    private val keys = HashMap<String, Key>()
    private val objects = HashMap<String, Stored>()
    private var server: HttpServer? = null

    /** Starts the store once on a free loopback port and returns its endpoint. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
            val proxy = Proxy(Proxy.Type.HTTP, it.address)
            val others = ProxySelector.getDefault()
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> =
                    if (HOST.equals(uri.host, true)) listOf(proxy) else others?.select(uri) ?: listOf(Proxy.NO_PROXY)

                override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
                    others?.connectFailed(uri, sa, ioe)
                }
            })
        }
        return "http://$HOST:${s.address.port}"
    }

    /** Where the bucket's objects are served. */
    @JvmStatic
    fun domain() = start()

    /** A new temporary key pair with its token, valid for an hour. */
    @JvmStatic
    @Synchronized
    fun issue(): Key = Key("STS." + UUID.randomUUID().toString().replace("-", "").take(16), UUID.randomUUID().toString(),
        UUID.randomUUID().toString(), Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS)).also { keys[it.id] = it }

    /** The bytes stored under a path ("/KEY"), or null. */
    @JvmStatic
    @Synchronized
    fun `object`(path: String): ByteArray? = objects[path]?.bytes

    private fun handle(ex: HttpExchange) {
        // A request to a numeric address names no bucket and its path starts "//".
        val path = ex.requestURI.path.replace(Regex("/+"), "/")
        val (status, body) = synchronized(this) {
            when {
                path.length < 2 -> 404 to error("NoSuchKey")
                ex.requestMethod == "PUT" || ex.requestMethod == "POST" -> put(ex, path)
                ex.requestMethod == "GET" -> objects[path]?.let {
                    ex.responseHeaders.add("Content-Type", it.type)
                    200 to it.bytes
                } ?: (404 to error("NoSuchKey"))
                else -> 405 to error("MethodNotAllowed")
            }
        }
        ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { if (body.isNotEmpty()) it.write(body) }
    }

    private fun put(ex: HttpExchange, path: String): Pair<Int, ByteArray> {
        val id = ex.requestHeaders.getFirst("Authorization")?.removePrefix("OSS ")?.substringBefore(":")
        val key = keys[id]
        if (key == null || key.token != ex.requestHeaders.getFirst("x-oss-security-token")) return 403 to error("InvalidAccessKeyId")
        if (key.expiry.isBefore(Instant.now())) return 403 to error("SecurityTokenExpired")
        val bytes = ex.requestBody.readBytes()
        objects[path] = Stored(bytes, ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream")
        ex.responseHeaders.add("ETag", "\"" + Integer.toHexString(bytes.contentHashCode()) + "\"")
        return 200 to ByteArray(0)
    }

    private fun error(code: String) = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code>" +
        "<Message>$code</Message><RequestId>0</RequestId><HostId>$HOST</HostId></Error>").toByteArray()
}
