/*
 * Builds a paged emoji picker. The array from EmojiHelper.getEmojis() is cut into pages of ROW
 * times COLUMN entries, and each page becomes a GridView inside the ViewPager, with the circle
 * indicator attached. A tap writes the emoji into the EditText given through setEditText, either
 * at the cursor or at the end, or sends a delete key press through the host activity. All pages
 * are built during construction, so ROW and COLUMN must be set before the view is created, and the
 * context must be an Activity.
 */
package tv.athena.widget.emotion.emoji

import android.app.Activity
import android.content.Context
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
import lib.common.widget.emotion.emoji.EmojiAdapter
import lib.common.widget.emotion.emoji.EmojiHelper
import tv.athena.klog.api.KLog
import tv.athena.widget.R
import tv.athena.widget.emotion.EmotionPagerAdapter
import tv.athena.widget.emotion.InputCallback
import tv.athena.widget.emotion.OwnKeyEvent
import tv.athena.widget.emotion.viewpagerindicator.CirclePageIndicator

class EmojiEmotionsView(context: Context) : RelativeLayout(context), InputCallback.EmotionViewCallback {
    companion object {
        var ROW = 3
        var COLUMN = 7
        var VERTICAL_SPACING = 10
    }

    internal lateinit var viewPager: ViewPager
    internal lateinit var pageIndicator: CirclePageIndicator
    internal var inputEditText: EditText? = null
    internal lateinit var activity: Context

    init {
        initView()
    }

    fun genEmojiPager() {
        val emojis = EmojiHelper.getEmojis()
        // Rounds up so a partial last page still gets a page. For example, 45 emojis with 21 per
        // page gives 45 / 21 = 2.14, so 3 pages. An empty array gives 0 pages.
        val pageNum = Math.ceil((emojis.size + 0.0f).div(COLUMN * ROW).toDouble()).toInt()
        val mPagerList = ArrayList<View>()
        for (i in 0 until pageNum) {
            // the last page stops at the end of the array
            val emojis = emojis.copyOfRange(i * COLUMN * ROW, minOf((i + 1) * COLUMN * ROW, emojis.size))
            val gridView = GridView(activity)
            // VERTICAL_SPACING is passed as a float to EmojiHelper.dip2px together with the view's
            // context.
            gridView.verticalSpacing = EmojiHelper.dip2px(VERTICAL_SPACING.toFloat(), context)
            gridView.numColumns = COLUMN
            gridView.gravity = Gravity.CENTER
            gridView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gridView.adapter = EmojiAdapter(activity, emojis)
            // The listener holds the same slice as the adapter, so a tapped grid position maps to
            // the emoji on that page.
            gridView.onItemClickListener = EmojiClickListener(emojis)
            mPagerList.add(gridView)
        }
        viewPager.adapter = EmotionPagerAdapter(mPagerList)
        // Every callback is empty, so page changes trigger no action here.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
            }
        })

        // The indicator is attached after the adapter is set, so it reads the final page count.
        pageIndicator.setViewPager(viewPager)
    }

    fun initView() {
        // The field holds the view's own context. The grids and adapters are created with it.
        activity = this.context
        LayoutInflater.from(this.context).inflate(R.layout.layout_emotion_pager, this, true)
        viewPager = findViewById(R.id.vp_msg_input_emoticon)
        pageIndicator = findViewById(R.id.page_indicator)
        genEmojiPager()

    }

    override fun setEditText(editText: EditText) {
        inputEditText = editText
    }

    override fun setIndicatorColor(fillColor: Int, pageColor: Int) {
        pageIndicator.fillColor = fillColor
        pageIndicator.pageColor = pageColor
    }

    override fun setCurrentItem(index: Int) {
        // The adapter is always set during init, so the non-null assertion holds. An index at or
        // past the page count is ignored, and selecting the page already shown is skipped.
        if (viewPager.adapter!!.count > index) {
            if (viewPager.currentItem != index) {
                viewPager.currentItem = index
            }
        }
    }

    override fun toLastItem() {
        // With 3 pages this moves to index 2. With no pages it does nothing.
        if (viewPager.adapter!!.count > 0) {
            if (viewPager.currentItem != viewPager.adapter!!.count - 1) {
                viewPager.setCurrentItem(viewPager.adapter!!.count - 1)
            }
        }
    }

    /**
     * Handles taps for one page. The inner class reads the enclosing view's inputEditText at tap
     * time, so setEditText may be called after the pages are built.
     */
    inner class EmojiClickListener(private val emojis: Array<String>) : AdapterView.OnItemClickListener {
        /**
         * The cast runs when the listener is created during genEmojiPager, so constructing the
         * view with a non-Activity context throws.
         */
        private var hostActivity: Activity = context as Activity
        override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
            // Taps made before setEditText are only logged and then dropped.
            if (inputEditText == null) {
                KLog.e("EmojiEmotionsView", "inputEditText == null retuan")
                return
            }
            // Focus comes first, so the DEL events dispatched through the activity reach the edit
            // text as the focused view.
            inputEditText!!.requestFocus()
            val emoji = emojis[position]
            if (EmojiHelper.isDeleteKey(emoji))
            /** Delete Button */
            {
                // A down event followed by an up event forms one full key press.
                hostActivity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, false))
                hostActivity.dispatchKeyEvent(OwnKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, false))
            } else
            /** Emoji Click */
            {
                val index = inputEditText!!.selectionStart
                val editable = inputEditText!!.editableText
                // selectionStart is negative when there is no selection and equals the length when
                // the cursor is at the end; both cases append. Otherwise the emoji is inserted at
                // the cursor. For example, with "abc" and the cursor at 1, it lands between "a"
                // and "b".
                if (index < 0 || index >= editable.length) {
                    editable.append(emoji)
                } else editable.insert(index, emoji)
            }
        }
    }
}
