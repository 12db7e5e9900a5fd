/*
 * Declares what a settings presenter must provide: opening push intents, web pages and videos,
 * toggling test environments, running a command string and returning info text.
 */
package com.solbevio.allstudy.module.envsetting

import android.content.Context

interface IEnvSettingPresenter {
    fun openPush(context: Context, intentString: String?)
    fun isHiidoForceTestEnv(): Boolean
    fun onForceHiidoTestEnv(isTest: Boolean)
    fun openWeb(url: String?)
    fun execRuntime(command: String)
    fun onUriChange(isProduct: Boolean)
    fun getInfo():String
    fun onGetLiveSvcTestEnv(isTest : Boolean)
    fun openVideo(liveId:String?)
}
