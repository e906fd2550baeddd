/*
 * Renders a rail of items inside a rounded container, inflating one row per item and routing each
 * row's button click to an optional listener. The init block inflates the container layout, so the
 * container id can be found before setData runs. setData then restyles the container, clears it
 * and refills it. findCachedView memoizes id lookups in a lazily created map shared across calls.
 */
package app.vallavo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setTextDataDefault

class VallaVoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: ButtonClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<VallaVoType2Items?> {

    /**
     * Each call that gets past the early returns clears the container and rebuilds every row, so
     * the new rows replace the old ones.
     */
    override fun setData(items: VallaVoType2Items?) {
        // A null argument returns early, and so does an empty list, which leaves earlier rows in
        // place. A null list does not return, so the container is restyled and emptied with a
        // weight sum of 1.
        items ?: return
        if (items.data?.size == 0)
            return

        (findCachedView(R.id.root_container) as LinearLayout).setRoundedBackground(
                getColorFromData(context, items.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius))
        (findCachedView(R.id.root_container) as LinearLayout).removeAllViews()
        (findCachedView(R.id.root_container) as LinearLayout).weightSum = items.data?.size?.toFloat() ?: 1f
        items.data?.forEach { item ->
            val root = layoutInflater?.inflate(R.layout.layout_info_rail_type2_item, null)
            val imageView = root?.findViewById<ZRoundedImageView>(R.id.image)
            val title = root?.findViewById<ZTextView>(R.id.title)
            val rightButton = root?.findViewById<ZButton>(R.id.right_button)
            // Each handler captures its own item, so a click reports that row's action.
            rightButton?.setOnClickListener(ButtonClickHandler(item, this))
            imageView.setImageDataOrHideDefault(item.imageData)
            title.setTextDataDefault(item.titleData)
            rightButton?.bindData(item.buttonData, R.dimen.dimen_0)
            (findCachedView(R.id.root_container) as LinearLayout).addView(root)
        }
    }

    /**
     * Filled by findCachedView and never cleared, so each id keeps the first view found.
     */
    var viewCache: HashMap<Int, View>? = null
    var layoutInflater: LayoutInflater? = null

    init {
        inflate(context, R.layout.layout_info_rail_type2, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutInflater = LayoutInflater.from(context)
    }

    // Looks up a child view by id, remembering the result for later calls.
    fun findCachedView(id: Int): View? {
        // The map is created on the first lookup.
        viewCache ?: let {
            viewCache = HashMap()
        }
        var result = viewCache?.get(id)
        // Misses are not stored, so an id absent from the hierarchy is searched again on every
        // call.
        result ?: let {
            result = findViewById<View?>(id)
            result?.let {
                viewCache?.put(id, it)
            }
        }
        return result
    }

    /**
     * Reads the item's button data at click time. A null interaction sends nothing, while null
     * button data still sends a null action.
     */
    class ButtonClickHandler(val type: VallaVoType2, val railView: VallaVoView) : View.OnClickListener {
        override fun onClick(v: View?) {
            railView?.interaction?.onButtonClicked(type.buttonData?.clickAction)
        }
    }
}
