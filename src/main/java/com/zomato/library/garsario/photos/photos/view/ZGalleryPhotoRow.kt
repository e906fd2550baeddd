/*
 * Shows a horizontal list of photo tiles beside an add-photo tile and a gallery tile, and passes
 * taps on any of them to an Interaction. The init block inflates the layout, builds the adapter
 * and sizes both fixed tiles. setData then swaps in a PhotoRowData whose photoList feeds the
 * adapter. syncSelection merges an outside selection into that list by imageUri, so
 * rowData.photoList and the adapter's items must stay in the same order, because indexes found in
 * one are used to update the other.
 */
package com.zomato.library.garsario.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.gallery.data.PhotoRowData
import app.gallery.selection.adapter.GalleryPhotoItemPresenter
import app.gallery.selection.holder.PhotoViewHolder
import app.ui.animation.DataReceiver
import com.zomato.library.garsario.R
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * The PhotoRow view. A row of photos in the gallery section
 */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<PhotoRowData?> {

    /**
     * Has one presenter, so each item is drawn as a gallery photo tile; a tap on a tile whose
     * photo is null is dropped.
     */
    val adapter: UniversalAdapter

    /**
     * Starts as an empty PhotoRowData and is replaced by setData; syncSelection edits its
     * photoList in place.
     */
    private var rowData: PhotoRowData
    /**
     * Each access runs findViewById again, so these getters only work once the layout has been
     * inflated in init.
     */
    private val photos_recyclerview: RecyclerView get() = findViewById(R.id.photos_recyclerview)
    private val add_photo_container: View get() = findViewById(R.id.add_photo_container)
    private val gallery_container: View get() = findViewById(R.id.gallery_container)
    /**
     * The click listeners read this at tap time, so setting it after construction still takes
     * effect; init copies the constructor argument of the same name into it.
     */
    var interaction: Interaction? = null

    interface Interaction {
        fun onAddPhotoClick()

        fun onGalleryClick()

        fun onPhotoClick(photo: Photo, position: Int)
    }

    init {
        this.interaction = interaction
        this.rowData = PhotoRowData()

        // Attaches the layout to this FrameLayout, which every view lookup below depends on.
        View.inflate(context, R.layout.gallery_photo_row_layout, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        adapter = UniversalAdapter(listOf(
                GalleryPhotoItemPresenter(object : PhotoViewHolder.OnPhotoClickListener {
                    override fun onPhotoClick(data: Photo?, position: Int) {
                        // The holder's photo is null before it is bound; such a click is not passed on.
                        data?.let { this@ZGalleryPhotoRow.interaction?.onPhotoClick(it, position) }
                    }
                })
        ))
        photos_recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        photos_recyclerview.adapter = adapter

        add_photo_container.setOnClickListener({ this.interaction?.onAddPhotoClick() })
        gallery_container.setOnClickListener({ this.interaction?.onGalleryClick() })

        // square tiles sized so that minTags items plus one fit across the screen
        val itemWidth = (((ViewUtils.getScreenWidth() - ResourceHelper.getDimension2(R.dimen.sushi_spacing_base) * 3 - ResourceHelper.getDimension2(R.dimen.nitro_padding_8) * WriteReviewFragment.minTags) / (WriteReviewFragment.minTags + 1))).toInt()
        // For example, if the screen is 1080 px, base spacing is 16, padding is 8 and minTags is
        // 3, the width is (1080 - 48 - 24) / 4 = 252 px, used for both width and height.
        add_photo_container.layoutParams?.let {
            it.height = itemWidth
        it.width = itemWidth
        }
        add_photo_container.requestLayout()
        gallery_container.layoutParams?.let {
            it.height = itemWidth
        it.width = itemWidth
        }
        gallery_container.requestLayout()

        add_photo_container.background = ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.sushi_grey_100), ResourceHelper.getDimension2(R.dimen.corner_radius_base), ResourceHelper.getColor(R.color.sushi_color_disabled2), ResourceHelper.getDimension2(R.dimen.half_dp).toInt())
        gallery_container.background = ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.sushi_grey_100), ResourceHelper.getDimension2(R.dimen.corner_radius_base), ResourceHelper.getColor(R.color.sushi_color_disabled2), ResourceHelper.getDimension2(R.dimen.half_dp).toInt())
    }

    /**
     * A null list leaves the row unchanged. Unknown photos go to the front of both the list and
     * the adapter, known ones are marked selected, and row photos absent from the list are marked
     * unselected.
     */
    fun syncSelection(list: ArrayList<Photo>?) {
        if (list == null) {
            return
        }

        // how can there be photos in the list and not in this adapter??
        for (p in list) {

            val oldPhoto = this.rowData.photoList.firstOrNull { it.imageUri == p.imageUri }

            if (oldPhoto == null) {
                // new photo should be added
                this.rowData.photoList.add(0, p)
                this.adapter.insertItem(p, 0)
                continue
            }

            // photo is already in list, set as selected

            val oldPhotoIndex = this.rowData.photoList.indexOf(oldPhoto)
            p.setSelected(true)
            // The incoming object replaces the adapter item, while rowData.photoList keeps the old
            // object at that index.
            this.adapter.setItemAt(oldPhotoIndex, p)
        }

        // de-select deleted photos
        for (p in this.rowData.photoList) {
            val newPhoto = list.firstOrNull { it.imageUri == p.imageUri }
            if (newPhoto == null) {
                p.setSelected(false)
                val newPhotoIndex = this.rowData.photoList.indexOf(p)
                this.adapter.setItemAt(newPhotoIndex, p)
            }
        }

    }

    fun setGalleryContainerVisibility(visibility: Int) {
        gallery_container.visibility = visibility
    }

    /**
     * A null argument is ignored; otherwise the given object itself becomes rowData and its
     * photoList is shown.
     */
    override fun setData(data: PhotoRowData?) {
        data?.let {
            rowData = data
            adapter.replaceItems(it.photoList)
        }
    }

}
