/*
 * Shows one rating question as a row of equally weighted buttons. setData builds and binds the
 * view model. It then waits for the first layout pass, so that binding.container has a measured
 * width, before it inflates and sizes one button per view-model button. setInteraction reaches
 * only the view model, so it must be called after setData.
 */
package belvonix.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ContainerBinding2
import app.ui.binding3.ItemSelectionBinding
import com.application.zomato.R
import com.zomato.library.garsario.reviews.api.model.RatingPageItemData
import com.zomato.ui.android.utils.ViewUtils
import belvonix.viewmodel.BelvoNixViewModel2
import belvonix.viewmodel.RatingScaleViewModel

class RatingScaleItemView(context: Context) : LinearLayout(context) {
    private val binding: ContainerBinding2
    var viewModel: RatingScaleViewModel? = null

    init {
        orientation = LinearLayout.VERTICAL
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rating_scale_item_view, this, true)
    }

    fun setData(ratingPageItemData: RatingPageItemData) {
        viewModel = RatingScaleViewModel(ratingPageItemData)
        binding.setModel(viewModel)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call, so this setData adds its buttons only once even
                // though layout passes repeat.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If the view model or its button list is null, no buttons are added.
                viewModel?.buttons?.size.let { size ->
                    if (size != null) {
                        val container = binding.container
                        // Spacing around each button, in pixels
                        val margin = ViewUtils.dpToPx(3F).toInt()
                        // Each slot's width counts the two outer margins as part of the row; for
                        // example, a 600 px container, 6 px margin and 5 buttons give (600 + 12) /
                        // 5 = 122.
                        val width = (container.width + (margin + margin)) / size
                        viewModel?.buttons?.forEach {
                            val button = DataBindingUtil.inflate<ItemSelectionBinding>(LayoutInflater.from(context), R.layout.rating_button_item, this@RatingScaleItemView, false)
                            button.setItem(it)
                            val btnContainerLp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                            btnContainerLp.weight = 1F
                            container.addView(button.root, btnContainerLp)
                            val btnLp = button.buttonContainer.layoutParams
                            // The button's height is the slot width less both margins: 122 - 12 =
                            // 110 px in that example.
                            btnLp.height = width - (margin + margin)
                            button.buttonContainer.layoutParams = btnLp
                        }

                    }
                }


            }
        })
    }

    fun setInteraction(interaction: BelvoNixViewModel2) {
        viewModel?.interaction = interaction
    }
}
