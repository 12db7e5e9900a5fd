/*
 * Holds at most one callback of each of three kinds, album opening, photo choice and crop, and
 * forwards each trigger call to the registered one. With none registered, a trigger does nothing.
 * Setters install or replace a listener, and releaseCallBacks clears all three so no earlier
 * listener is reached afterwards. State is kept in plain mutable fields with no synchronization.
 */
package com.yy.evnelor.service

import android.graphics.Bitmap

class PhotoService : IPhotoService {

    override fun finishCrop() {
        if (null != cropCallback) {
            cropCallback?.finishCrop()
        }
    }

    override fun gotoAlubm() {
        if (null != gotoAlbumCallBack) {
            gotoAlbumCallBack?.gotoAlbum()
        }
    }

    /**
     * Each field holds only the latest registration; calling a setter again replaces the earlier
     * callback rather than adding a second one.
     */
    private var cropCallback: CropCallback? = null
    private var gotoAlbumCallBack: GotoAlbumCallBack? = null
    private var chooseCallBack: ChooseFromAlubmCallBack? = null

    interface ChooseFromAlubmCallBack {
        fun chooseFromAlubm(bitmap: Bitmap, position: Int)
    }

    interface GotoAlbumCallBack {
        fun gotoAlbum()
    }

    interface CropCallback {
        fun startCrop()
        fun finishCrop()
    }

    override fun setChooseFromCallBack(callBack: ChooseFromAlubmCallBack?) {
        this.chooseCallBack = callBack
    }

    override fun choosePhotoFromAlum(bitmap: Bitmap, position: Int) {
        if (null != chooseCallBack) {
            chooseCallBack?.chooseFromAlubm(bitmap, position)
        }
    }

    /**
     * Clears all three at once; passing null to a single setter clears just that one.
     */
    override fun releaseCallBacks() {
        this.chooseCallBack = null
        this.cropCallback = null
        this.gotoAlbumCallBack = null
    }

    override fun setGotoAlbum(callback: GotoAlbumCallBack?) {
        this.gotoAlbumCallBack = callback
    }

    override fun startCrop() {
        if (null != cropCallback) {
            cropCallback?.startCrop()
        }
    }

    override fun setCropCallback(callback: CropCallback?) {
        this.cropCallback = callback
    }

}
