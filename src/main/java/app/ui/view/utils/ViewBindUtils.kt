package app.ui.view.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Looks a view up in [view] by id the first time it is used, e.g.
 * `val title by bindView<TextView>(itemView, R.id.title)`.
 */
fun <T : View> bindView(view: View, id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id)!! }

/**
 * Shows the text, or hides the view when there is none.
 */
fun bindText(textView: TextView, text: String?) {
    textView.text = text
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Like [bindText], and colours the text with a colour string such as "#FF0000" when it is valid;
 * otherwise the text keeps its current colour.
 */
fun bindColouredText(textView: TextView, text: String?, colour: String?) {
    bindText(textView, text)
    if (!colour.isNullOrEmpty()) {
        try {
            textView.setTextColor(Color.parseColor(colour))
        } catch (e: IllegalArgumentException) {
            // an unparseable colour leaves the text colour as it is
        }
    }
}

/**
 * Shows an icon-font glyph code in the icon view, or hides it when there is none.
 */
fun bindIcon(iconView: TextView, icon: String?) = bindText(iconView, icon)

/**
 * Loads the image at [url] into the view; without a url the view is hidden.
 */
fun loadImage(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    Glide.with(imageView).load(url).into(imageView)
}

/** [bindText] as an extension, as the payment option rows call it. */
fun TextView.setTextData(text: String?) = bindText(this, text)

/** [bindColouredText] as an extension. */
fun TextView.setTextWithColor(text: String?, colour: String?) = bindColouredText(this, text, colour)

/** [loadImage] as an extension. */
fun ImageView.setImageData(url: String?) = loadImage(this, url)

/** [bindIcon] as an extension. */
fun TextView.setIconData(icon: String?) = bindIcon(this, icon)
