/*
 * Builds a tabbed emotion panel. Attributes read at construction choose which page views (emoji,
 * yy or both) go into a ViewPager. When more than one page exists, a row of icons is inflated to
 * switch between them. Page selection keeps the icons' selected state in sync and tells the newly
 * shown page whether to start at its first or last inner item, depending on swipe direction. Every
 * page is cast to InputCallback.EmotionViewCallback, so pages must implement it to receive the
 * edit text and indicator colors.
 */
package tv.athena.widget.emotion

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import tv.athena.widget.R
import tv.athena.widget.emotion.emoji.EmojiEmotionsView
import tv.athena.widget.emotion.yyemotion.YyEmotionsView

/** *
 * 表情视图，包含Emoji视图、yy表情
 *
 */
class EmotionsView : LinearLayout {

    /** *
     * 输入框
     *
     */
    var editText: EditText? = null
        set(editText) {
            // The field is updated even for null, but a null value is not forwarded, so the pages
            // keep whatever edit text they were given before.
            field = editText
            editText ?: return
            for (pageView in mPageViews) {
                (pageView as InputCallback.EmotionViewCallback).setEditText(editText)
            }
        }

    /** *
     * 配置加载表情集
     * 0x1 emoji表情 0x2 yy特定表情
     *
     */
    var emotionSet = 0

    /** *
     * 分页列表
     *
     */
    private var mPageViews: MutableList<View> = ArrayList()

    /** *
     * 界面适配
     *
     */
    private lateinit var pagerAdapter: EmotionPagerAdapter

    /** *
     * 表情列表
     *
     */
    private var icons: MutableList<View> = ArrayList()

    /** *
     * 表情显示视图
     *
     */
    private lateinit var iconLayout: LinearLayout
    /** *
     * 表情分页视图
     *
     */
    private lateinit var emotionsPager: ViewPager

    /** *
     * 图标背景
     *
     */
    private var iconBackground: Drawable? = null

    /** *
     * 图标层背景
     *
     */
    private var iconLayoutBackground: Drawable? = null

    /** *
     * 最后一次切换页位置
     *
     */
    private var lastPosition = -1

    /** *
     * 是否为图标按下触发切换页
     *
     */
    private var fromIconClick: Boolean = false

    /** *
     * emoji 类型
     *
     */
    private val EMOJI = 1

    /** *
     * 特定yy表情 类型
     *
     */
    private val YY_EMOTION = 1 shl 1

    /** *
     * 指示器填充颜色
     *
     */
    private var indicatorFillColor = -1

    /** *
     * 指示器页颜色
     *
     */
    private var indicatorPageColor = -1

    /** *
     * 构造器
     *
     */
    constructor(context: Context) : this(context, null)

    /** *
     * 构造器
     *
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** *
     * 构造器
     *
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes must be read first because setupViews decides which pages to create from
        // emotionSet.
        this.readAttributes(attrs)
        this.setupViews()
    }

    /** *
     * 获取属性配置
     *
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.EmotionsView)
        // Defaults to both bits (1 or 2 = 3), so both page types appear when the attribute is
        // absent.
        emotionSet = arr.getInt(R.styleable.EmotionsView_emotion_set,
                EMOJI or YY_EMOTION)
        indicatorFillColor = arr.getColor(R.styleable.EmotionsView_indicatorFillColor,
                resources.getColor(R.color.emotion_defaultFillColor))
        indicatorPageColor = arr.getColor(R.styleable.EmotionsView_indicatorPageColor,
                resources.getColor(R.color.emotion_defaultPageColor))
        // Icon backgrounds are read only when emotionSet equals exactly 3. Other values that also
        // have both bits set, such as 7, leave both backgrounds null.
        if (EMOJI or YY_EMOTION == emotionSet) {
            iconBackground = arr.getDrawable(R.styleable.EmotionsView_iconBackground)
            iconLayoutBackground = arr.getDrawable(R.styleable.EmotionsView_iconLayoutBackground)
        }
        // Releases the TypedArray once every value has been read; it must not be used afterwards.
        arr.recycle()
    }

    /**
     * 设置各分页的指示器颜色
     */
    private fun applyIndicatorColors() {
        // Each page receives the same fill and page colors, taken from attributes or from the
        // default color resources.
        for (view in mPageViews) {
            (view as InputCallback.EmotionViewCallback).setIndicatorColor(indicatorFillColor, indicatorPageColor)
        }
    }

    /** *
     * 初始化视图
     *
     */
    private fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_emotions, this, true)
        this.orientation = VERTICAL
        emotionsPager = findViewById(R.id.emotions_pager) as ViewPager
        // 加载界面
        if ((emotionSet and EMOJI) > 0) {
            mPageViews.add(EmojiEmotionsView(context))
        }
        if ((emotionSet and YY_EMOTION) > 0) {
            mPageViews.add(YyEmotionsView(context))
        }
        // 分页适配器
        pagerAdapter = EmotionPagerAdapter(mPageViews)
        emotionsPager.adapter = pagerAdapter
        emotionsPager.currentItem = 0
        emotionsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                for (icon in icons) {
                    icon.isSelected = false
                }
                // The direction hint applies only to swipes after the first selection, and icon
                // clicks skip it. For example, swiping from position 1 to 0 sends the emoji page
                // to its last inner item, while swiping from 0 to 1 resets the yy page to its
                // first.
                if (lastPosition >= 0 && !fromIconClick) {
                    val emotionViewCallback = mPageViews[position] as InputCallback.EmotionViewCallback
                    if (lastPosition > position) {
                        emotionViewCallback.toLastItem()
                    } else if (lastPosition < position) {
                        emotionViewCallback.setCurrentItem(0)
                    }
                }
                lastPosition = position
                fromIconClick = false
                // Icons are indexed by page position. This lines up because initIcons adds the
                // emoji icon before the yy icon, matching the page order when both pages exist.
                icons[position].isSelected = true
                mPageViews[position].requestFocus()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        applyIndicatorColors()
        this.initIcons()
    }

    /**
     * 初始化图标
     */
    private fun initIcons() {
        // With zero or one page, no icon row is inflated, icons stays empty and iconLayout remains
        // uninitialised.
        if (mPageViews.size <= 1) {
            return
        }
        iconLayout = (findViewById(R.id.emotion_groups) as ViewStub).inflate() as LinearLayout
        iconLayoutBackground?.let { iconLayout.background = it }
        icons.add(findViewById(R.id.emoji_icon))
        icons.add(findViewById(R.id.yyemotion_icon))
        // The first icon starts out selected to match currentItem 0, because the listener was
        // added after that item was set and was not called for it.
        icons[0].isSelected = true
        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.emoji_icon -> {
                    // The flag is set before changing the page so that onPageSelected skips the
                    // first-or-last hint for icon-driven switches and then clears the flag.
                    fromIconClick = true
                    emotionsPager.currentItem = 0
                }
                R.id.yyemotion_icon -> {
                    fromIconClick = true
                    emotionsPager.currentItem = 1
                }
            }
        }
        for (icon in icons) {
            icon.setOnClickListener(clickListener)
            // A shared background drawable is applied only when one was read, which happens only
            // for emotionSet 3.
            iconBackground?.let { icon.background = it }
        }
    }
}
