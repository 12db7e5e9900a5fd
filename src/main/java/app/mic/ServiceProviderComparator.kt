/*
 * Orders audience lines by where their serviceProvider sits in the map's key order, earlier keys
 * first; a provider missing from the keys gets index -1 and sorts first.
 */
package app.mic

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

class ServiceProviderComparator<T>(private val map: Map<Int, IntArray>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val source = map.keys
        val source2 = (a as LpfLiveroomtemplateV2.AudienceLineStreamInfo)
        val source3 = (b as LpfLiveroomtemplateV2.AudienceLineStreamInfo)
        return compareValues(source.indexOf(source2.serviceProvider), source.indexOf(source3.serviceProvider))
    }
}
