/*
 * Builds a paged picker of image emotions. YyEmotionManager.splitPages supplies the pages, and
 * each page becomes a GridView with its own YyEmotionAdapter inside the ViewPager, with the circle
 * indicator attached. A tap on a normal entry inserts the emotion's text into the EditText given
 * through setEditText, covered by an ImageSpan that shows the emotion's drawable scaled to the
 * edit text's text size. A delete entry sends a DEL key press through the host activity, and a
 * placeholder entry does nothing. Pages are built during construction, so ROW and COLUMN must be
 * set beforehand, and the context must be an Activity.
 */
package tv.athena.widget.emotion.yyemotion

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import lib.common.widget.emotion.emoji.EmojiHelper
import lib.common.widget.emotion.yyemotion.YyEmotion
import lib.common.widget.emotion.yyemotion.YyEmotionAdapter
import lib.common.widget.emotion.yyemotion.YyEmotionManager
import tv.athena.klog.api.KLog
import tv.athena.widget.R
import tv.athena.widget.emotion.EmotionPagerAdapter
import tv.athena.widget.emotion.InputCallback
import tv.athena.widget.emotion.OwnKeyEvent
import tv.athena.widget.emotion.viewpagerindicator.CirclePageIndicator

class YyEmotionsView(context: Context) : RelativeLayout(context), InputCallback.EmotionViewCallback {
    companion object {
        var ROW = 3
        var COLUMN = 7
    }

    internal lateinit var viewPager: ViewPager
    internal lateinit var pageIndicator: CirclePageIndicator
    internal var inputEditText: EditText? = null
    /**
     * Holds one adapter per page, in page order, filled by genSmilePager. Calling genSmilePager
     * again appends further adapters rather than replacing them.
     */
    val adapters = ArrayList<YyEmotionAdapter>()
    /**
     * Stays null until genSmilePager runs, which happens in init, so the non-null assertions below
     * hold after construction.
     */
    private var gridViewData: List<List<YyEmotion>>? = null
    internal lateinit var activity: Context

    init {
        initView()
    }

    fun genSmilePager() {
        // Columns are passed first and rows second. Each inner list is one page.
        gridViewData = YyEmotionManager.splitPages(COLUMN, ROW)
        val mPagerList = ArrayList<View>()
        for (i in 0 until gridViewData!!.size) {
            val pageData: List<YyEmotion> = gridViewData!![i]
            val gridView = GridView(activity)
            gridView.numColumns = COLUMN
            gridView.gravity = Gravity.CENTER
            gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val ada = YyEmotionAdapter(activity, pageData)
            gridView.adapter = ada
            // The adapter's index in adapters matches its page index in the ViewPager.
            adapters.add(ada)
            // The listener shares the page's list with the adapter, so a grid position maps to the
            // emotion shown at that position.
            gridView.onItemClickListener = YyItemClickListener(pageData)
            mPagerList.add(gridView)
        }
        viewPager.adapter = EmotionPagerAdapter(mPagerList)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
            }
        })
        pageIndicator.setViewPager(viewPager)
    }

    fun initView() {
        activity = this.context
        LayoutInflater.from(this.context).inflate(R.layout.layout_emotion_pager, this, true)
        viewPager = findViewById(R.id.vp_msg_input_emoticon)
        // The result is cast so the indicator's colour properties can be set.
        pageIndicator = findViewById(R.id.page_indicator) as CirclePageIndicator
        genSmilePager()
    }

    override fun setEditText(editText: EditText) {
        inputEditText = editText
    }

    override fun setIndicatorColor(fillColor: Int, pageColor: Int) {
        pageIndicator.fillColor = fillColor
        pageIndicator.pageColor = pageColor
    }

    override fun setCurrentItem(index: Int) {
        // An index at or past the page count is ignored, and selecting the page already shown is
        // skipped.
        if (viewPager.adapter!!.count > index) {
            if (viewPager.currentItem != index) {
                viewPager.currentItem = index
            }
        }
    }

    override fun toLastItem() {
        // With no pages this does nothing. Otherwise it moves to the final page index, count minus
        // 1.
        if (viewPager.adapter!!.count > 0) {
            if (viewPager.currentItem != viewPager.adapter!!.count - 1) {
                viewPager.setCurrentItem(viewPager.adapter!!.count - 1)
            }
        }
    }

    inner class YyItemClickListener(private val emotions: List<YyEmotion>) : AdapterView.OnItemClickListener {
        /**
         * The cast runs as each page listener is built during init, so a non-Activity context
         * makes construction throw.
         */
        private var hostActivity: Activity = context as Activity
        override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            // Taps made before setEditText are only logged and then dropped.
            if (inputEditText == null) {
                KLog.e("EmojiEmotionsView", "inputEditText == null retuan")
                return
            }
            // Focus comes first, so the DEL events sent through the activity reach the edit text.
            inputEditText!!.requestFocus()
            val emotion = emotions[position]
            // The delete key is tested first and placeholders second. Only the remaining keys
            // insert anything.
            if (EmojiHelper.isDeleteKey(emotion.key()))
            /** Delete Button */
            {
                hostActivity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, false))
                hostActivity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, false))
            } else if (EmojiHelper.isPlaceholder(emotion.key())) {
                /** Nothing to do */
            } else {
                val startTag = inputEditText!!.selectionStart
                val editable = inputEditText!!.editableText
                val actInstance = hostActivity
                /** Smile Icon in EditText  */
                val drawable = actInstance.resources.getDrawable(emotion.resId())
                // The icon follows the edit text's font size. For example, a 42 px text size with
                // a scale of 1.2 gives 50.4, which toInt truncates to 50.
                val drawSize = (inputEditText!!.textSize * YyEmotionManager.getScale()).toInt()
                // The bounds set the square size at which the span draws the drawable.
                drawable.setBounds(0, 0, drawSize, drawSize)
                // The emotion's text is given as the span's source, so the underlying text stays
                // with the image.
                val span = ImageSpan(drawable, emotion.text())
                /** Input Span to EditText  */
                val spaString = SpannableString(emotion.text())
                // The span covers the whole text, so it shows only as the image. The exclusive
                // flags keep text typed at either edge outside the span.
                spaString.setSpan(span, 0, emotion.text().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A negative cursor, or one at the end, appends. Otherwise the text is inserted at
                // the cursor.
                if (startTag < 0 || startTag >= editable.length) {
                    editable.append(spaString)
                } else editable.insert(startTag, spaString)
            }
        }
    }


}
