/*
 * Renders event-details data into a reusable card: createViewHolder inflates the layout, attaches
 * a press-scale animator and looks up the child views once, and bindView fills them on each bind.
 * The renderer's listener is handed to every holder it creates. Clicks reach that listener through
 * EventDetailsClickListener, which reads it back from the holder. Because holders are recycled,
 * each bind sets the tag and image visibility and the card's click listener in both branches, so
 * nothing from the previous item survives.
 */
package app.galvotro.snippets

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.EventDetailsSnippetData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setImageData
import com.zomato.ui.lib.utils.setZTextData

class EventDetailsSnippet(val listener: EventDetailsListener? = null) :
    BaseScaleRenderer<EventDetailsSnippetData, EventDetailsSnippet.EventDetailsHolder>(
        EventDetailsSnippetData::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): EventDetailsHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_event_details_snippet, parent, false
        )
        // Gives the card a press animation driven by its view state, loaded from the
        // scale_animator resource.
        view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            view.context,
            R.animator.scale_animator
        )
        return EventDetailsHolder(view, listener)
    }

    override fun bindView(data: EventDetailsSnippetData, holder: EventDetailsHolder?) {
        super.bindView(data, holder)
        // The base bind always runs first, even for a null holder, and only then does the method
        // stop.
        if (holder == null) return
        holder.run {
            subtitle1View.setZTextData(data.subtitle1)
            subtitle2View.setZTextData(data.subtitle2)
            titleView.setZTextData(data.title)

            tag1View?.apply {
                // A tag whose text is null, empty or whitespace-only counts as absent, so it is
                // hidden rather than shown as an empty chip.
                val tag1Data = data.tag1?.takeIf { !it.zTextData.text.isNullOrBlank() }
                if (tag1Data != null) {
                    setZTagData(tag1Data)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            tag2View?.apply {
                val tag2Data = data.tag2?.takeIf { !it.zTextData.text.isNullOrBlank() }
                if (tag2Data != null) {
                    setZTagData(tag2Data)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            imageView?.apply {
                data.image?.let {
                    visibility = View.VISIBLE
                    setImageData(this, it)
                } ?: run {
                    // INVISIBLE keeps the image's space in the layout, unlike the GONE used for
                    // the tags, so the text keeps its position when there is no image.
                    visibility = View.INVISIBLE
                }
            }

            data.clickAction?.let {
                view.setOnClickListener(EventDetailsClickListener(it, holder))
            } ?: run {
                // Clearing the listener stops a recycled card from firing the previous item's
                // action.
                view.setOnClickListener(null)
            }
        }
    }

    interface EventDetailsListener {
        fun onActionClick(action: ActionItemData)
    }

    class EventDetailsHolder(val view: View, val listener: EventDetailsListener?) :
        RecyclerView.ViewHolder(view) {
        val imageView: ZRoundedImageView? = view.findViewById(R.id.image)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subtitle1)
        val subtitle2View: ZTextView? = view.findViewById(R.id.subtitle2)
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val tag1View: ZTag? = view.findViewById(R.id.tag1)
        val tag2View: ZTag? = view.findViewById(R.id.tag2)
    }
}
