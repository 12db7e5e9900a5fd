/*
 * Declares a relay between album, crop and photo-pick parties: each setter registers one
 * PhotoService callback, and the matching trigger method forwards to it. releaseCallBacks clears
 * the registrations.
 */
package com.yy.evnelor.service

import android.graphics.Bitmap

interface IPhotoService {

    /**
     * 设置从相册选择回调
     */
    fun setChooseFromCallBack(callBack: PhotoService.ChooseFromAlubmCallBack?)

    /**
     * 选择完成从相册本地拿到图片
     */
    fun choosePhotoFromAlum(bitmap: Bitmap, position: Int)

    /**
     * 去相册
     */
    fun gotoAlubm()

    /**
     * 释放相册选择回调
     */
    fun releaseCallBacks()

    /**
     * 设置去相册回调
     */
    fun setGotoAlbum(callback: PhotoService.GotoAlbumCallBack?)

    /**
     * 点击选择照片
     */
    fun startCrop()

    /**
     * 点击完成
     */
    fun finishCrop()

    /**
     * 设置裁切回调
     */
    fun setCropCallback(callback: PhotoService.CropCallback?)
}
