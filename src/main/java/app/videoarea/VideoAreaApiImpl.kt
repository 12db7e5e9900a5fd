/*
 * Exposes video-area operations through VideoAreaComponentApi by forwarding each call to the video
 * area component's view model. These operations add, remove and move remote previews, set z-order,
 * update the encoder config and lay out multi-video views. Every call goes through ?. on the view
 * model, so while it is null each operation is silently skipped.
 */
package app.videoarea

import android.graphics.Bitmap
import android.view.ViewGroup
import tv.athena.live.api.videoarea.LivePublishPlayType
import tv.athena.live.api.videoarea.VideoAreaComponentApi
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.videoarea.VideoAreaComponent

class VideoAreaApiImpl(mComponent: VideoAreaComponent) : VideoAreaComponentApi {

    val videoAreaComponent: VideoAreaComponent = mComponent

    override fun getApiKey(): Class<out IComponentApi> {
        return VideoAreaComponentApi::class.java
    }

    /**
     * 添加一路视频流
     *
     * @param remoteUid     流Uid
     * @param viewContainer 视频输出窗口的viewContainer
     * @param viewIndex     视频输出窗口索引
     */
    override fun addVideo(sid: String, remoteUid: String, viewContainer: ViewGroup, viewIndex: Int) {
        // Starts a remote preview inside the given ViewGroup; removeVideo stops it using the same
        // sid and remoteUid.
        videoAreaComponent.viewModel?.startRemotePreview(
            sid,
            remoteUid,
            viewContainer,
            viewIndex
        )
    }

    /**
     * 添加一路视频流
     *
     * @param remoteUid     流Uid
     * @param viewIndex     视频输出窗口索引
     */
    override fun addMultiVideo(sid: String, remoteUid: String, container: Int, viewIndex: Int) {
        // Unlike addVideo, the container is an Int rather than a ViewGroup and the call takes the
        // multi-preview path. Its counterpart is removeMultiVideo, which also needs viewIndex.
        videoAreaComponent.viewModel?.startMultiRemotePreview(
            sid,
            remoteUid,
            container,
            viewIndex
        )
    }

    /**
     * 移除一路视频流
     *
     * @param remoteUid  流Uid
     */
    override fun removeVideo(sid: String, remoteUid: String) {
        videoAreaComponent.viewModel?.stopRemotePreview(sid, remoteUid)
    }

    /**
     * 移除一路视频流
     *
     * @param remoteUid  流Uid
     * @param viewIndex  视频输出窗口索引
     */
    override fun removeMultiVideo(sid: String, remoteUid: String, viewIndex: Int) {
        // The multi path identifies a preview by viewIndex as well as sid and remoteUid, unlike
        // removeVideo.
        videoAreaComponent.viewModel?.stopMultiRemotePreview(sid, remoteUid, viewIndex)
    }

    /**
     * 切换一个视频流的viewContainer
     *
     * @param remoteUid     流Uid
     * @param viewContainer 新的视频输出窗口的viewContainer
     */
    override fun switchVideoContainer(sid: String, remoteUid: String, viewContainer: ViewGroup) {
        // Only the container changes; the stream is still identified by sid and remoteUid.
        videoAreaComponent.viewModel?.switchRemotePreviewContainer(sid, remoteUid, viewContainer)
    }

    /**
     * 设置一路视频流是否置于最上层
     *
     * @param remoteUid 流Uid
     */
    override fun setVideoZOrderOnTop(remoteUid: String, onTop: Boolean) {
        // No sid is taken, so the z-order is set by remoteUid alone.
        videoAreaComponent.viewModel?.setRemoteViewZOrder(remoteUid, onTop)
    }


    override fun updateVideoEncoderConfig(livePublishPlayType: LivePublishPlayType) {
        videoAreaComponent.viewModel?.updateVideoEncoderConfig(livePublishPlayType)
    }

    override fun updateMultiVideoViewLayoutParam(videoPositionWrappers: ArrayList<VideoPositionWrapper>, positionWarpper: VideoPositionWrapper?, mediaOpt: Bitmap?, container: ViewGroup?) {
        // The second wrapper, the bitmap and the container may each be null; all are passed
        // through unchanged.
        videoAreaComponent.viewModel?.updateMultiVideoViewLayoutParam(videoPositionWrappers, positionWarpper, mediaOpt,
            container)
    }

    override fun updateMultiVideoViewGroupLayoutParmamsOnly(videoPositionWrappers: ArrayList<VideoPositionWrapper>, positionWarpper: VideoPositionWrapper?, mediaOpt: Bitmap?, container: ViewGroup?) {
        // With the same arguments as the method above, this calls setMultiVideoViewLayoutParam
        // rather than updateMultiVideoViewLayoutParam, so it reaches a different view-model
        // method.
        videoAreaComponent.viewModel?.setMultiVideoViewLayoutParam(videoPositionWrappers, positionWarpper, mediaOpt, container)
    }
}
