/*
 * Feeds a fixed list of page views to a ViewPager. Each page is added to the pager when it is
 * instantiated and removed when it is destroyed.
 */
package tv.athena.widget.emotion

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 *
 * 表情分页适配器
 *
 */
class EmotionPagerAdapter
/**
 * 构造器
 *
 * @param pageViews 分页列表
 */
(// 分页列表
        var pageViews: List<View>) : PagerAdapter() {

    /**
     * 获取当前窗体界面数
     *
     *
     */
    override fun getCount(): Int {
        return pageViews.size
    }

    /**
     * 判断是否由对象生成界面
     *
     *
     */
    override fun isViewFromObject(v: View, o: Any): Boolean {
        // This identity check matches because instantiateItem returns the page view itself as the
        // key object for its position.
        return v === o
    }

    /**
     * 销毁position位置的界面
     *
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(pageViews[position])
    }

    /**
     * 初始化position位置的界面
     *
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        (container as ViewPager).addView(pageViews[position])
        return pageViews[position]
    }
}
