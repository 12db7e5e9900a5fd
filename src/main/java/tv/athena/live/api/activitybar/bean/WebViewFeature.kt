package tv.athena.live.api.activitybar.bean

/**
 * The features of an activity bar page as bit flags (1, 2, 4, 8, 16, 32, 64: the WebViewFragment
 * reads each); 0 keeps the defaults.
 */
class WebViewFeature(private var featureValue: Int = 0) {
    fun getFeatureValue(): Int = featureValue

    fun setFeatureValue(value: Int) {
        featureValue = value
    }

    fun isSupportFeature(feature: Int): Boolean = featureValue and feature != 0
}
