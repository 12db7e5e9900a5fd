package tv.athena.live.api.audience

import tv.athena.live.base.arch.IComponentApi

/** The audience component's API; the app only looks it up. */
interface AudienceApi : IComponentApi
