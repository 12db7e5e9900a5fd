package tv.athena.core.axis

/**
 * Des: axis point provider
 * As provider to package data, axis as buildAxisPoint return, and expose to use
 * @param <T>

*/
interface AxisProvider<T> {
    /**
     * Build the axis point of provider
     *
     * @param clazz of axis
     * @return axis buildAxisPoint

     */
    fun buildAxisPoint(clazz: Class<T>): T
}
