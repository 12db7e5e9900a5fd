package com.yy.pushsvc.template;

/**
 * @Description 图片加载失败时，用户可传入默认图片
 */

public interface IImgFailCallback {

    /**
     * 图片加载失败时回调给上层，返回默认图片的id
     * @param type      图片类型
     * @param errorCode errorCode
     * @return 默认图片id
     */
    int getFailImgId(int type, int errorCode);
}
