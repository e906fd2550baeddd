/*
 * Renders a restaurant's dining details block: an icon, a title and subtitle, an optional
 * right-side action shown either as an icon or as a button, and a bottom button. setData rebuilds
 * all of it from ResDiningDetailRendererData on every call. Each tap with a click action is sent
 * to interaction.onActionItemClicked with false and then logged through TrackingHelper. The
 * interaction is optional, so taps do nothing until one is assigned.
 */
package app.restaurant.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.uikit.TrackingHelper
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.X3

class DiningDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: RendererContract? = null) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ResDiningDetailRendererData> {
    init {
        View.inflate(context, R.layout.layout_dining_details_ordering, this)
        // Fills the parent's width and wraps its content height, though a parent may still replace
        // these params when adding the view.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ResDiningDetailRendererData) {
        data?.let { rendererData ->
            setIconFontViewDataDefault(findViewById(R.id.icon), ZIconData.create(rendererData.restaurantDiningDetailsData.icon))
            setZTextDataDefault(findViewById(R.id.title), ZTextData.create(34, rendererData.restaurantDiningDetailsData.title))
            setZTextDataDefault(findViewById(R.id.subtitle), ZTextData.create(13, rendererData.restaurantDiningDetailsData.subtitle))
            // Both right-side views start hidden, so a view given new data without a right button
            // shows neither of them.
            findViewById<ZButton>(R.id.right_button).visibility = View.GONE
            findViewById<ZIconFontTextView>(R.id.prefix_icon).visibility = View.GONE

            rendererData.restaurantDiningDetailsData?.let {
                it.rightButton?.let { rightButton ->
                    rightButton.color = if (rightButton.color == null) ColorData("black", "500") else rightButton.color
                    // With a prefix icon, the action is drawn as an icon and the button stays
                    // hidden; otherwise the button is used and the icon is hidden.
                    if (rightButton.prefixIcon != null) {
                        findViewById<ZButton>(R.id.right_button).visibility = View.GONE
                        findViewById<ZIconFontTextView>(R.id.prefix_icon).let { prefixIconView ->
                            prefixIconView.setIconViewData(IconData(rightButton.prefixIcon?._code, rightButton.font?.getTextSizeFromData(), rightButton.color), View.GONE)
                            rightButton.clickAction?.let { clickAction ->
                                prefixIconView.setOnClickListener {
                                    interaction?.onActionItemClicked(clickAction, false)
                                    TrackingHelper.instance.X3(rightButton)
                                }
                            }
                        }
                    } else {
                        findViewById<ZIconFontTextView>(R.id.prefix_icon).visibility = View.GONE
                        val rightButtonView = findViewById<ZButton>(R.id.right_button)
                        rendererData.restaurantDiningDetailsData?.rightButton
                        rightButtonView.updateVisibility(rendererData.restaurantDiningDetailsData.rightButton)
                        rendererData.restaurantDiningDetailsData?.rightButton?.let {
                            it.clickAction?.let { clickAction -> rightButtonView.setOnClickListener {
                                interaction?.onActionItemClicked(clickAction, false)
                                TrackingHelper.instance.X3(rightButton)
                            } }
                        }
                    }
                }
            }

            // Overwrites the bottom button's colour with black 500 on each bind, whatever colour
            // the data brought.
            rendererData.restaurantDiningDetailsData?.button?.color = ColorData("black", "500")

            findViewById<ZButton>(R.id.button).let { buttonView ->
                buttonView.setOnClickListener(null)
                buttonView.updateVisibility(rendererData.restaurantDiningDetailsData.button)
                rendererData.restaurantDiningDetailsData?.button?.let {
                    it.clickAction?.let { clickAction ->
                        buttonView.setOnClickListener {
                            interaction?.onActionItemClicked(clickAction, false)
                            TrackingHelper.instance.X3(rendererData.restaurantDiningDetailsData.button)
                        }
                    }
                }
                buttonView.textFontWeight = 400
            }
        }
    }
}
