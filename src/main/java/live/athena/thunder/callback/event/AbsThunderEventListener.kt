package live.athena.thunder.callback.event

import com.thunder.livesdk.ThunderEventHandler

/** A listener of the media engine's events that the broadcast API forwards to; override what is needed. */
abstract class AbsThunderEventListener : ThunderEventHandler()
