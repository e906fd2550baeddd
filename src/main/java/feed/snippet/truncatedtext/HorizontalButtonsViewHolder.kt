/*
 * Holds a row whose LinearLayout contains buttons and wires their clicks. The three-argument
 * constructor stores the view model and listener. It then attaches one
 * HorizontalButtonsLayoutClickListener to the layout and one HorizontalButtonClickListener per
 * child, keyed by the child's position. The one-argument form wires nothing. Both click classes
 * read viewModel and listener from this holder when clicked, so reassigning them later takes
 * effect without rewiring.
 */
package feed.snippet.truncatedtext

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.social.snippet.PostIdentifiable
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.uitracking.TrackingData
import feed.snippet.truncatedtext.person.HorizontalButtonsHolder

class HorizontalButtonsViewHolder : RecyclerView.ViewHolder {
    val layout: LinearLayout = itemView.findViewById(R.id.itemHorizontalButtonsSnippetBgLayout)
    
    var viewModel: HorizontalButtonsHolder? = null
    var listener: HorizontalButtonsListener? = null
    
    constructor(itemView: View) : super(itemView)
    
    constructor(
        itemView: View,
        viewModel: HorizontalButtonsHolder,
        listener: HorizontalButtonsListener?
    ) : this(itemView) {
        this.viewModel = viewModel
        this.listener = listener
        
        // Set click listener for the entire layout
        layout.setOnClickListener(HorizontalButtonsLayoutClickListener(this))
        
        // Set click listeners for each child button
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child != null) {
                child.setOnClickListener(HorizontalButtonClickListener(this, i))
                // Only ZButton children get the small corner radius; other children keep their
                // shape but still receive click listeners.
                if (child is ZButton) {
                    child.setCornerRadius(ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius_small))
                }
            }
        }
    }
    
    interface HorizontalButtonsListener {
        fun onHorizontalButtonLayoutClicked(postIdentifiable: PostIdentifiable?, trackingDataList: List<TrackingData>?)
        fun onHorizontalButtonClicked(postIdentifiable: PostIdentifiable?, index: Int, toggleButtonData: ToggleButtonData?)
    }
}
