package tv.athena.live.api.videoarea

import android.graphics.Bitmap
import android.view.ViewGroup

import java.util.ArrayList

import tv.athena.live.base.arch.IComponentApi

/**
 * Video views are keyed by appId plus uid. addVideo pairs with removeVideo, and addMultiVideo
 * pairs with removeMultiVideo. The multi variants take the container as an Int rather than a
 * ViewGroup. The type defaults to 2 in both add calls. The two update methods take the full region
 * list plus one optional replacement, and the placeholder and container may be null.
 */
interface VideoAreaComponentApi : IComponentApi {
    /**
     * 设置视频窗口层级
     * @param appId id
     * @param isOnTop 是否置顶
     */
    fun setVideoZOrderOnTop(appId: String, isOnTop: Boolean)

    /**
     * 主播互动拉流
     * @param appId id
     * @param uid appId人uid
     * @param containerGroup 窗口
     * @param type 窗口层级
     */
    fun addVideo(appId: String, uid: String, containerGroup: ViewGroup,type :Int = 2)


    /**
     * 添加多人视频混频
     * @param appId appId
     * @param uid uid
     * @param type 窗口层级控制
     */
    fun addMultiVideo(appId: String, uid: String,containerGroup :Int,type :Int = 2)

    /**
     * 移除视频
     * @param appId id
     * @param uid uid
     */
    fun removeVideo(appId: String, uid: String)

    /**
     * 视频替换
     * @param appId
     * @param uid
     * @param containerGroup
     */
    fun switchVideoContainer(appId: String, uid: String, containerGroup: ViewGroup)
    /**
     * 删除多人视频混频
     * @param appId id
     * @param uid uid
     * @param containerGroup 窗口
     */
    fun removeMultiVideo(appId: String, uid: String,containerGroup: Int)

    /**
     * 更新多人视频混频只更新位置
     * @param mutableListRegion 位置列表
     * @param videoPositionWrapper 要替换的位置和uid
     * @param placeHolderBitmap 占位图
     */
   fun updateMultiVideoViewGroupLayoutParmamsOnly(
        mutableListRegion: ArrayList<VideoPositionWrapper>,
        videoPositionWrapper: VideoPositionWrapper?,
        placeHolderBitmap: Bitmap?,
        containerGroup: ViewGroup?
    )

    /**
     * 更新多人视频混频
     * @param mutableListRegion 位置列表
     * @param videoPositionWrapper 要替换的位置和uid
     * @param placeHolderBitmap 占位图
     */
    fun updateMultiVideoViewLayoutParam(
        mutableListRegion: ArrayList<VideoPositionWrapper>,
        videoPositionWrapper: VideoPositionWrapper?,
        placeHolderBitmap: Bitmap?,
        containerGroup: ViewGroup?
    )

    /**
     * 更新推流的视频编码配置
     */
    fun updateVideoEncoderConfig(liveType :LivePublishPlayType)
}
