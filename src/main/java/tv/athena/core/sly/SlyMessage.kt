package tv.athena.core.sly

/** An event that SlyBridge dispatches to the `@MessageBinding` handlers of its type. */
interface SlyMessage
