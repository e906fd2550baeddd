/*
 * Acts as the Glide target for a filter toggle's thumb. A ready drawable is cached on the
 * FilterItem, so later binds skip the load, and a ToggleThumbRunnable is posted to rebind the
 * toggle. Clearing or a failed load changes nothing.
 */
package app.menu.herorail

import android.graphics.drawable.Drawable
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.zomato.ui.lib.atom.ZImageToggle
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ToggleThumbTarget(val toggle: ZImageToggle,
                             val holder: MenuFilterSearchViewHolder,
                             val item: FilterItem) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        item.thumbDrawable = resource
        toggle.post(ToggleThumbRunnable(this))
    }

    override fun onLoadFailed(placeholder: Drawable?) {
    }
}
