// Stand-in for SwipeRevealLayout (not served by the registries): the first child lies behind the second at the
// end edge, and a horizontal swipe on the row slides the second child aside to reveal it.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * No layout attributes of its own are read, so the reveal is always at the end edge; in the
 * library, XML attributes choose the drag edge and mode.
 */
class SwipeRevealLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal var onStateChanged: (opened: Boolean) -> Unit = {}
    var isOpened = false
        private set
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false

    private val revealWidth get() = getChildAt(0)?.width ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getChildAt(0)?.let { it.layout(width - it.measuredWidth, 0, width, it.measuredHeight) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; dragging = false }
            MotionEvent.ACTION_MOVE -> dragging = abs(event.x - downX) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = getChildAt(1) ?: return false
        val offset = (if (isOpened) -revealWidth.toFloat() else 0f) + event.x - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> main.translationX = offset.coerceIn(-revealWidth.toFloat(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (-offset > revealWidth / 2f) open(true) else close(true)
        }
        return true
    }

    fun open(animation: Boolean) {
        slideTo(-revealWidth.toFloat(), animation)
        isOpened = true
        onStateChanged(true)
    }

    fun close(animation: Boolean) {
        slideTo(0f, animation)
        isOpened = false
        onStateChanged(false)
    }

    private fun slideTo(x: Float, animation: Boolean) {
        val main = getChildAt(1) ?: return
        if (animation) main.animate().translationX(x).duration = 200L else main.translationX = x
    }
}
