package app.thunder.handle

import live.athena.thunder.callback.event.AbsThunderEventListener

/**
 * Base of the live components' view models: each is a listener of the media engine's events
 * (join success, errors, video size, network type) and overrides the ones it needs.
 */
abstract class BaseViewModel : AbsThunderEventListener()
