package tv.athena.service.api

/**
 * The service channel's entry: config() sets it up and starts it.
 */
interface ISvcService {
    fun config(): ISvcConfig
}
