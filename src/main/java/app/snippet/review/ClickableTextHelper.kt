/*
 * Helpers for review text views. One trims long text and turns a given tail phrase into a colored
 * link. The other dims a text view while it is touched. The dimming listener consumes every touch
 * event, so clicks then arrive only through performClick on release.
 */
package app.snippet.review

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.SpanTextUtils

import com.zomato.ui.lib.R

class ClickableTextHelper {
    companion object {
        fun applyClickableTail(
            textView: TextView,
            text: CharSequence,
            clickableText: String,
            trimLength: Int,
            tailTextClickListener: View.OnClickListener
        ) {

            // Null or empty text leaves the view's existing text unchanged.
            if (!TextUtils.isEmpty(text)) {
                // Trimming happens only when there is a tail phrase and the text is longer than
                // trimLength; for example, 200 characters with trimLength 150 become the first 150
                // characters plus "...".
                if (!TextUtils.isEmpty(clickableText) && text.length > trimLength) {
                    // LinkMovementMethod is needed for the click span to receive taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    val trimmedtext = TextUtils.concat(
                        text.subSequence(0, trimLength),
                        "..."
                    )
                    val color = ContextCompat.getColor(textView.context, R.color.sushi_red_500)
                    val span = SpanTextUtils.createLinkSpan(color, tailTextClickListener)
                    textView.text = SpanTextUtils.spanSubstring(
                        trimmedtext,
                        clickableText,
                        null,
                        span
                    )
                } else {
                    textView.text = text
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun enableDimOnTouch(textView: TextView) {
            textView.setOnTouchListener(DimOnTouchListener(textView))
        }

        private class DimOnTouchListener internal constructor(private val textView: TextView) :
            View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // A null view consumes the event without changing alpha.
                if (view == null) return true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        textView.alpha = 0.65.toFloat()
                    }
                    MotionEvent.ACTION_UP -> {
                        textView.alpha = 1.toFloat()
                        // Because this listener returns true, the view's own click handling never
                        // runs, so the click is fired here on release.
                        view.performClick()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        textView.alpha = 0.65.toFloat()
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        textView.alpha = 1.toFloat()
                    }
                }
                return true
            }
        }
    }
}
