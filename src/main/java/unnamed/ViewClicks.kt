/*
 * View helpers: a repeat-tap guard on click listeners, a dimming effect while a view is pressed,
 * and a setter for the selected state.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.jallenia.power.util.CommonUtil

/** Click listener that ignores repeated taps (CommonUtil.isFastClick() is true when a tap may act). */
fun View.clickNoRepeat(action: (View) -> Unit) = setOnClickListener { if (CommonUtil.isFastClick()) action(it) }

object ClickExt {
    /**
     * The same guard as clickNoRepeat, for callers that want a plain function.
     */
    fun setOnSingleClickListener(view: View, listener: (View) -> Unit) = view.clickNoRepeat(listener)
}

object ViewEffects {
    /** Dims the view while pressed; the touch still goes on to the click listener. */
    fun attach(view: View) = view.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            // CANCEL also restores full opacity, so a press dragged off the view does not stay
            // dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}

object ViewStyleHelper {
    /** Marks the button selected, so a selector background shows its highlighted state. */
    fun applyStyle(view: View) {
        view.isSelected = true
    }
}
