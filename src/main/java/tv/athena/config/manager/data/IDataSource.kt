/*
 * Contract for config sources: fetch a ConfigResponse through callbacks, and store one.
 */
package tv.athena.config.manager.data

import lib.base.config.manager.remote.ConfigRequest

interface IDataSource {

    fun getConfigs(request: ConfigRequest, onResponse: (ConfigResponse) -> Unit, onError: ((Throwable?) -> Unit)?)

    fun updateConfigs(response: ConfigResponse)

}
