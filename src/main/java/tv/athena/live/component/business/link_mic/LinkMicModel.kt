package tv.athena.live.component.business.link_mic

/** The link-mic component's model; the component keeps no state of its own beside its view model. */
class LinkMicModel
