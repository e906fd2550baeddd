package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import app.utils.ResourceHelper
import app.ui.binding2.WideButtonBinding
import app.ui.binding2.WideButtonBindingBase
import app.list.item.LegacyItem
import app.list.item.StickyItemViewHolder
import app.list.item.Typed
import app.ui.listing.ToggleItemViewModel
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * A Button element to be used to indicate a state of a particular element which occupies the full width of the
 * parent view group as a element item of that container recyclerview / viewgroup container. It is a FRAME LAYOUT view
 */
class WideButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is inflated with attachToRoot true during property initialization, so it exists before
     * the init block binds the view model.
     */
    var binding: WideButtonBindingBase? = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wide_button, this, true)
    var viewModel: WideButtonViewModel? = null
    /**
     * The background colour stays red 400 until setData replaces it.
     */
    var bgColor: Int = ResourceHelper.getColor(R.color.sushi_red_400)
    var smallElevation = ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_small).toFloat()

    init {
        viewModel = WideButtonViewModel()
        binding?.item = viewModel
        elevation = smallElevation
    }

    /**
     * It sets the background of the given color using ripple drawable
     *
     * @param color: The color to be set in its background
     */
    private fun setButtonBackground(@ColorInt color: Int) {
        ViewUtils.setRippleBackground(this, color, ResourceHelper.getDimension(R.dimen.corner_radius_base), ResourceHelper.getColor(R.color.white_feedback_color))
    }

    /**
     * Sets the UI data to be set the button
     *
     * @param data: The data in the [WideButtonData] format to be set.
     */
    fun setData(data: WideButtonData?) {
        // Null data is ignored, and the previous state stays on screen.
        data ?: return
        viewModel?.let {
            it.data = data
            it.notifyChange()
        }
        // setEnabled paints with bgColor, which still holds the previous value here. The lines
        // below repaint with the new colour.
        isEnabled = data.enabled
        bgColor = data.backgroundColor

        setButtonBackground(bgColor)
    }

    /**
     * Overrides the super class to implement our enabling and disabling functionality
     *
     * @param enabled: True if the button is to be enabled, False if disabled
     */
    override fun setEnabled(enabled: Boolean) {
        // The super call runs first so isEnabled already reports the new state before the
        // background and elevation change.
        super.setEnabled(enabled)

        if (enabled) {
            setButtonBackground(bgColor)

            elevation = smallElevation
        } else {
            ViewUtils.setRippleBackground(this, ResourceHelper.getColor(R.color.sushi_green_300), ResourceHelper.getDimension(R.dimen.corner_radius_base), ResourceHelper.getColor(R.color.white_feedback_color))
            // Zero elevation removes the shadow while the button is disabled.
            elevation = 0f
        }
    }

    /**
     * It starts with empty strings so the binding always has non-null data before setData is
     * called.
     */
    class WideButtonViewModel: ViewModel() {
        var data = WideButtonData("", "", "")
        var accentColor = ResourceHelper.getColor(R.color.sushi_green_700)
        var dividerColor = ResourceHelper.getColor(R.color.sushi_grey_400)
    }

    /**
     * The data class acting as the UI data to be filled into the button. This would be the datapoint required to set the
     * UI of the button
     *
     * @param title: The title of the button
     * @param subtitle: The subtitle of the button
     * @param iconFont: The custom unicde string for the iconfont to be set on the button
     *
     */
    class WideButtonData(var title: String, var subtitle: String, var iconFont: String) : Typed {
        var caption: String? = null
        var titleColor = ResourceHelper.getColor(R.color.sushi_white)
        var subtitleColor = ResourceHelper.getColor(R.color.sushi_white)
        var iconColor = ResourceHelper.getColor(R.color.sushi_white)

        @ColorInt
        var backgroundColor = ResourceHelper.getColor(R.color.sushi_red_400)
        var enabled = true
        var maxLines: Int = -1

        /** The deeplink the button opens instead of the checkout, when it has one. */
        var deeplink: String? = null

        /** Which button this is, as a [WideButtonIdentifier] value (the sticky or the list one). */
        var identifier: Int = WideButtonIdentifier.PLAN_STICKY.getType()

        /**
         * Every WideButtonData reports this same fixed view type.
         */
        override fun getType(): Int {
            return 1007
        }
    }

    /**
     * Taps on a checkout button: the button's [WideButtonIdentifier] value and its deeplink.
     */
    interface ClickListener {
        fun onCheckoutClicked(buttonId: Int, deeplink: String?)
    }

    interface ActionListener {
        fun onAction(identifier: Int, actionType: String)
    }

    /**
     * The toggle's expanded state is reused as the button's enabled state.
     */
    class WideButtonItem(listener: ToggleItemViewModel.ToggleListener?, val listener7: ActionListener?) : ToggleItemViewModel<WideButtonData>(listener) {

        var enabled: Boolean = true

        /** The button data the binding shows. */
        @JvmField
        var data: WideButtonData? = null

        override var isExpanded: Boolean
            get() = enabled
            set(expanded) {
                this.enabled = expanded
                // Only this one binding property is notified, not the whole item.
                notifyPropertyChanged(94)
            }

        override fun setItem(item: WideButtonData) {
            // Kept both as the base's item (the sticky toggle reads it) and as the binding's data.
            this.item = item
            data = item
            notifyChange()
        }
    }

    class WideButtonHolder(binding: WideButtonBinding, viewModel: WideButtonItem, provider: StickyContainerInfoProvider?) : StickyItemViewHolder<WideButtonData, WideButtonItem>(binding, viewModel, provider) {

        companion object Factory {
            fun create(parent: ViewGroup, handler: LegacyItem? = null, provider: StickyContainerInfoProvider? = null): WideButtonHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the parent adds the holder's view itself.
                val view = inflater.inflate(R.layout.item_wide_button, parent, false)
                val binding = WideButtonBinding.bind(view)
                val toggleListener = handler as? ToggleItemViewModel.ToggleListener
                // The handler becomes the ActionListener only when it implements that interface;
                // otherwise it is null.
                val viewModel = WideButtonItem(null, handler as? ActionListener)
                binding.data = viewModel
                return WideButtonHolder(binding, viewModel, null)
            }
        }
    }

    enum class WideButtonIdentifier(private val type: Int) {
        PLAN_STICKY(0),
        PLAN_LIST(1);

        fun getType(): Int {
            return type
        }
    }
}
