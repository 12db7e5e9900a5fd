package tv.athena.http.api.annotations

/** The argument of a parameter so marked is sent as this request header. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header(val value: String)
