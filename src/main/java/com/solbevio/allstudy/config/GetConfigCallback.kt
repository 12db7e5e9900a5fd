/*
 * Logs the outcome of a config request and publishes the config list into the repository's
 * LiveData.
 */
package com.solbevio.allstudy.config

import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean

import shared.core.kit.logging.logger.Logger2

class GetConfigCallback(var repository: ConfigRepository) : ICallBack<KoBean<List<QuesConfigAppInfoEntity>>> {

    override fun onSuccess(bean: KoBean<List<QuesConfigAppInfoEntity>>?) {
        Logger2.log(ConfigRepository.tag, GetConfigResponseMessage(bean))
        // Only code 0 counts as success; a null bean or any other code clears the list to null.
        if (bean?.code == 0) {
            // An empty list is published as null, so observers see a single "no config" state.
            if (bean.result.isNotEmpty()) {
                // LiveData setValue must run on the main thread.
                repository.configListLiveData.value = bean.result
            } else {
                repository.configListLiveData.value = null
            }
        } else {
            repository.configListLiveData.value = null
        }
    }

    /**
     * Any failure, including a null throwable, clears the list.
     */
    override fun onFailure(e: Throwable?) {
        Logger2.log(ConfigRepository.tag, GetConfigFailureMessage(e))
        repository.configListLiveData.value = null
    }
}
