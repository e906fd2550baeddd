/*
 * Binds a collapsible menu category header: its title, icon, subtitle and a cart-count badge.
 * bindCategory fills the views and installs a click handler that informs the listener and then
 * rotates the icon to the data's collapsed state with a 200 ms animation. The handler also
 * refreshes the subtitle and the badge. The initial bind does the same work with a zero-duration
 * rotation. The listener both receives clicks and supplies cart counts.
 */
package app.menucategory

import android.view.View
import app.orderrating.ui.AbstractCartItemBinding as FwLayoutMenuCategoryHeaderBinding
import app.payments.base.RatingBindingAdapters
import app.payments.base.RotationRunnable
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.android.utils.ViewUtils

class MenuCategoryViewHolder(
        val mchbinding: FwLayoutMenuCategoryHeaderBinding,
        val listener: CategoryListener?,
        private val expandable: Boolean = false
) : SimpleViewHolder(mchbinding.root) {

    fun bindCategory(data: MenuCategoryData?, subtitleNeeded: Boolean) {
        // The handler reads data.isCollapsed only after the listener call, so any change the
        // listener makes to data shows up in the icon rotation, subtitle and badge.
        mchbinding.cartContainer.setOnClickListener {
            listener?.onCategoryClicked(data, expandable)
            // Animate the expand/collapse icon to the new state
            mchbinding.iconView.post(RotationRunnable(data?.isCollapsed, mchbinding.iconView, 200))
            updateSubtitleVisibility(data, subtitleNeeded)
            data?.also { updateCartCount(it) }
            mchbinding.notifyChange()
        }

        RatingBindingAdapters.applyMargins(mchbinding.cartContainer, data?.marginData)

        mchbinding.titleView.text = data?.title ?: ""

        data?.textViewType?.toInt()?.let { mchbinding.titleView.setTextViewType(it) }

        RatingBindingAdapters.bindIconFont(mchbinding.iconView, data?.icon)

        // Set the icon rotation without animation
        mchbinding.iconView.post(RotationRunnable(data?.isCollapsed, mchbinding.iconView, 0))
        mchbinding.subtitleView.text = data?.subtitle

        updateSubtitleVisibility(data, subtitleNeeded)
        data?.also { updateCartCount(it) }
        mchbinding.notifyChange()
    }

    private fun updateCartCount(data: MenuCategoryData) {

        // The badge shows only for a count above zero on a collapsed category. For example, a
        // count of 3 while expanded, or 0 while collapsed, both give GONE, and a null listener
        // also hides it.
        listener?.getCartItemCount(data)?.takeIf { it > 0 }?.takeIf { data.isCollapsed }?.let {
            mchbinding.cartCountView.text = it.toString()

            ViewUtils.setRoundedBackground(
                mchbinding.cartCountView,
                ResourceHelper.getColor(R.color.sushi_red_400),
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro).toInt().toFloat()
            )

            mchbinding.cartCountView.visibility = View.VISIBLE

            mchbinding.cartCountView.setTextColor(ResourceHelper.getColor(R.color.sushi_white))

            mchbinding.cartCountView.setTextSize(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_micro).toFloat()
            )
        } ?: kotlin.run {
            mchbinding.cartCountView.visibility = View.GONE
        }
    }

    private fun updateSubtitleVisibility(data: MenuCategoryData?, subtitleNeeded: Boolean) {
        // Expanded and not needed gives GONE. Expanded and needed gives INVISIBLE, which keeps the
        // layout space. Collapsed or null data gives VISIBLE.
        if (data?.isCollapsed == false && !subtitleNeeded) {
            mchbinding.subtitleView.visibility = View.GONE
        } else if (subtitleNeeded && data?.isCollapsed == false) {
            mchbinding.subtitleView.visibility = View.INVISIBLE
        } else {
            mchbinding.subtitleView.visibility = View.VISIBLE
        }
    }

    companion object {
        val defaultFlag = 0
    }
}
