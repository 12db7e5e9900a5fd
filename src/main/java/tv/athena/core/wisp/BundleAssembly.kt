package tv.athena.core.wisp

import android.os.Bundle

/**
 * An assembly class for parsing the content from the Bundle to the target.
 */
object BundleAssembly {

    /**
     * Bundle content conversion
     */
    interface BundleHandler {
        /**
         * Parse the contents of Bundle to the target
         *
         * @param bundle The Bundle to read from
         * @param target Fill in the object to be parsed
         */
        fun inject(bundle: Bundle, target: Any)
    }

}
