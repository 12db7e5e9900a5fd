/*
 * A request variant for uploads that also accepts a progress listener.
 */
package tv.athena.http.api

import tv.athena.http.api.callback.IProgressListener

interface IUpLoadRequest<T> : IRequest<T> {

    /**
     * 上传文件监听器
     */
    fun setProgressListener(listener: IProgressListener): IRequest<T>
}
