/*
 * Renders TextSnippetType2Data as an inflated card with left, centre and right text fields and
 * forwards taps to an optional TextType2ClickListener. createViewHolder inflates the layout and
 * attaches a scale state-list animator. TextType2ViewHolder's init does the styling that never
 * changes, once per holder. bindView then fills the text fields and either wires a click listener
 * or disables clicks for each item.
 */
package app.ui.rv.snippets

import android.animation.AnimatorInflater
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextType2Delegate(val interaction: TextType2ClickListener? = null)
    : BaseScaleRenderer<TextSnippetType2Data, TextType2Delegate.TextType2ViewHolder>(
    TextSnippetType2Data::class.java
) {

    /**
     * Every field is nullable because findViewById returns null when the layout has no view with
     * that id; all later uses go through safe calls.
     */
    class TextType2ViewHolder(val view: View, val listener: TextType2ClickListener?) : RecyclerView.ViewHolder(view) {
        val leftContainer: LinearLayout? = itemView.findViewById(R.id.leftContainer)
        val leftTitle: ZTextView? = itemView.findViewById(R.id.leftTitle)
        val leftSubtitle: ZTextView? = itemView.findViewById(R.id.leftSubtitle)
        val subtitle: ZTextView? = itemView.findViewById(R.id.subtitle1)
        val title: ZTextView? = itemView.findViewById(R.id.title)
        val rightTitle: ZTextView? = itemView.findViewById(R.id.rightTitle)
        val rightSubtitle: ZTextView? = itemView.findViewById(R.id.rightSubtitle)

        init {
            // Strike-through is added to the existing paint flags rather than replacing them.
            rightTitle?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            // The left container's background gets sushi_grey_100 and the base corner radius;
            // since this runs in init, it happens once per holder and not on every bind.
            leftContainer?.setStrokedBackgroundDefault(ContextCompat
                .getColor(leftContainer.context, R.color.sushi_grey_100), leftContainer.context.resources.getDimension(R.dimen.corner_radius_base), 0, 0, null)
        }
    }

    override fun bindView(currentItem: TextSnippetType2Data, holder: TextType2ViewHolder?) {
        super.bindView(currentItem, holder)

        holder?.apply {
            // All six fields are set from the current item on every bind.
            leftSubtitle?.setZTextDataDefault(ZTextData.create(24, currentItem.leftSubtitle))
            leftTitle?.setZTextDataDefault(ZTextData.create(24, currentItem.leftTitle))
            subtitle?.setZTextDataDefault(ZTextData.create(22, currentItem.subtitle1))
            title?.setZTextDataDefault(ZTextData.create(24, currentItem.titleData))
            // Only the right title gets an explicit text colour, sushi_grey_500, and init has
            // already given it a strike-through.
            rightTitle?.setZTextDataDefault(ZTextData.create(23, currentItem.rightTitle, textColor = R.color.sushi_grey_500))
            rightSubtitle?.setZTextDataDefault(ZTextData.create(24, currentItem.rightSubtitle))

            // A click listener is set only when the item has action data and a listener exists; if
            // either is missing, the view is made non-clickable. setOnClickListener also makes the
            // view clickable again, so a holder disabled for an earlier item recovers when it is
            // rebound with both values.
            currentItem.actionItemData?.also { actionItemData ->
                listener?.also {
                    view.setOnClickListener(TextSnippetType2ClickListener(it, actionItemData, this))
                } ?: run { view.isClickable = false }
            } ?: run { view.isClickable = false }
        }
    }

    /**
     * Callers get the tapped item's ActionItemData. The listener set on the view is built from
     * this callback, that data and the holder.
     */
    interface TextType2ClickListener {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    }

    override fun createViewHolder(parent: ViewGroup): TextType2Delegate.TextType2ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_type2_snippet, parent, false)
            .apply { stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context, R.animator.scale_animator) }

        return TextType2ViewHolder(itemView, interaction)
    }
}
