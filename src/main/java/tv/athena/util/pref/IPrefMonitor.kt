package tv.athena.util.pref

/** Told of preference writes worth watching. */
interface IPrefMonitor {

    /** A string longer than the file's limit was stored under [key] in the preferences file [prefName]. */
    fun onPutOverLengthString(key: String, value: String, prefName: String)
}
