package app.core.widgets.views

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/** A one-line text that ends in an ellipsis when it doesn't fit, as the location snippet's title. */
fun TextView.setupTextView() {
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
}

/** The text that talkback reads out for this view. */
fun View.setTalkbackText(talkbackText: String?) {
    contentDescription = talkbackText
}
