package tv.athena.annotation

/**
 * Marks a public method that receives the events of its parameter's type through SlyBridge; the
 * class's `$$SlyBinder` says on which thread and with what delay.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageBinding
