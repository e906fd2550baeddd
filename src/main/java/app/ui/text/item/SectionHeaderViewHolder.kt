/*
 * Inflates the section header layout and looks up its child views by id once, at construction.
 * Every looked-up view is nullable, so any of them may be missing from the layout, and the mutable
 * view fields start null. The listener receives right-image taps from this holder with the
 * currently bound data. It receives bottom-button taps through BottomButtonClickListener with the
 * data that listener was built with.
 */
package app.ui.text.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.FlowLayout
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeView
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class SectionHeaderViewHolder(viewGroup: ViewGroup, internal val listener: SectionHeaderListener?) :
    RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_section_header, viewGroup, false)) {

    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subTitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subTitle2)
    val rightImage: ZRoundedImageView? = itemView.findViewById(R.id.rightImage)
    val bottomButton: ZButton? = itemView.findViewById(R.id.bottom_button)
    val pancakeView: PancakeView? = itemView.findViewById(R.id.pancake_view)
    val titleSubtitleContainer: LinearLayout? = itemView.findViewById(R.id.title_subtitle_container)
    val topContainerStub: ViewStub? = itemView.findViewById(R.id.topContainerStub)

    var flowLayout: FlowLayout? = null
    var iconText: ZIconFontTextView? = null
    var tag: ZTag? = null
    var ratingItem: RatingSnippetItem? = null
    /**
     * Read at tap time by the right-image listener, so a tap reports whatever data is set then, or
     * null before any is set.
     */
    var data: SectionHeaderVR.Data? = null

    init {
        // Registered once per holder; it has no effect if the layout lacks the right image or the
        // listener is null.
        rightImage?.setOnClickListener { listener?.onRightActionClicked(data) }
    }

    interface SectionHeaderListener {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
        fun onRightActionClicked(data: SectionHeaderVR.Data?)
    }
}
