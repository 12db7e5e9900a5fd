/*
 * ViewModel holding a private ConfigRepository and exposing no members of its own.
 */
package com.solbevio.allstudy.config

import androidx.lifecycle.ViewModel

class ConfigViewModel : ViewModel() {

    companion object

    private val repository = ConfigRepository()

}
