package tv.athena.widget.emotion

import android.widget.EditText

/**
 * Groups the callback that each emotion page implements, so the containing panel can set its edit
 * text, indicator colors and inner page position.
 */
interface InputCallback {
    /** *
     * 表情视图回调
     *
     */
    interface EmotionViewCallback {

        /** *
         * 跳转指定分页
         *
         */
        fun setCurrentItem(num: Int)

        /** 跳转最后一页  */
        fun toLastItem()

        /** *
         * 设置输入框
         *
         */
        fun setEditText(editText: EditText)

        /**
         * 设置页面圆点指示器颜色
         */
        fun setIndicatorColor(fillColor: Int, unFillColor: Int)
    }
}
