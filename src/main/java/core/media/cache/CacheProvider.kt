package core.media.cache

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import lib.base.util.AppContext

/** The player's download cache: one cache of media under the app's cache folder, least recently used bytes evicted past its size. */
object CacheProvider {
    private const val MAX_BYTES = 256L * 1024 * 1024
    private var cache: Cache? = null

    @JvmStatic
    @Synchronized
    fun getCache(): Cache = cache ?: AppContext.getContext().let { context ->
        SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(MAX_BYTES), ExoDatabaseProvider(context))
    }.also { cache = it }
}
