/*
 * Shows photo upload progress rows. createViewHolder inflates the upload layout into a
 * ReviewPhotoUploadViewHolder that receives the upload listener. bindView stores the
 * UploadProgressData on the holder, applies its margins and separator visibility, and sets the
 * current state. rebindView handles payload updates: each FeedItemBase payload whose type matches
 * the item's current state type is passed to updateState, and all other payloads are ignored.
 */
package app.restaurant.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.FeedItemBase
import app.restaurant.viewholders.ReviewPhotoUploadViewHolder
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.application.zomato.R

class UploadProgressRenderer(val uploadListener: ReviewPhotoUploadViewHolder.UploadActionListener):  BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(UploadProgressData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listener given to the renderer is shared by every holder it creates.
        return  ReviewPhotoUploadViewHolder(
            CommonHelpers.inflateViewChecked(parent, "parent", R.layout.layout_upload_progress, parent, false),
            uploadListener)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val uploadData = item as UploadProgressData
        val holder = viewHolder as ReviewPhotoUploadViewHolder?
        super.bindView(item, viewHolder)
        holder?.let {
            holder.uploadData = uploadData
            setMarginsFromLayoutConfig(holder.itemView, uploadData.layoutConfigData)
            // Each separator is set to VISIBLE or GONE on every bind, so a recycled holder does
            // not keep the previous row's setting.
            if(uploadData.shouldShowTopSeparator) {
                holder.topSeparator.visibility = View.VISIBLE
            } else {
                holder.topSeparator.visibility = View.GONE
            }
            if (uploadData.shouldShowBottomSeparator) {
                holder.bottomSeparator.visibility = View.VISIBLE
            } else {
                holder.bottomSeparator.visibility = View.GONE
            }
            // The state from the item data is applied last, after layout margins and separators.
            it.updateState(uploadData.state)
        }
    }

    override fun rebindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val uploadData = item as UploadProgressData
        val holder = viewHolder as ReviewPhotoUploadViewHolder?
        super.rebindView(item, viewHolder, payloads)
        // rebinding the created view on changing item state
        for(payload in payloads) {
            if(payload is FeedItemBase) {
                // Payloads are checked in list order. For example, if the state type equals a
                // payload's type, that payload is applied, while a payload of another type leaves
                // the holder unchanged. Several matching payloads are applied one after another.
                if (uploadData.state.type == payload.type) {
                    holder?.updateState(payload)
                }
            }
        }
    }
}
