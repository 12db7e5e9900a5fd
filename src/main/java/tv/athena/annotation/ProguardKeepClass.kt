package tv.athena.annotation

/** Marks a class whose name must survive shrinking, as it is reached by reflection or by name. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProguardKeepClass
