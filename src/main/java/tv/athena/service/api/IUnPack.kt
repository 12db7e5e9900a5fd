/*
 * Decodes received bytes into the implementing object, returning success; it may throw.
 */
package tv.athena.service.api

interface IUnPack {
    @Throws(Exception::class)
    fun unPack(data: ByteArray): Boolean
}
