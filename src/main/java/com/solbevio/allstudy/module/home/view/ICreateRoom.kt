/*
 * Callback that reports a created room's id, which may be null.
 */
package com.solbevio.allstudy.module.home.view

interface ICreateRoom {
    fun onCreateRoom(roomId: String?)
}
