/*
 * Reacts to new cart button data. Each value is pushed into the sheet's cart button, and a hidden
 * button container is revealed with a slide-in-from-bottom animation.
 */
package nutrition.cart.sheet

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.ui.lib.snippets.GenericCartButton
import androidx.lifecycle.Observer

class CartButtonObserver<T>(val bottomSheet: NutritionCartBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // This cast is unchecked, so any other emitted type throws ClassCastException. requireView
        // also throws if the sheet no longer has a view.
        val cartButtonData = t as GenericCartButton.CartButtonData2
        val button = bottomSheet.requireView().findViewById<GenericCartButton>(R.id.genericCartButton)
        button.setCartButtonData(cartButtonData)
        // Only a GONE container is revealed and animated. Later updates refresh the button without
        // replaying the slide, and the button shows again only after something hides it.
        if (bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility == View.GONE) {
            bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE
            val buttonContainer =  bottomSheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer)
            buttonContainer.startAnimation(
                AnimationUtils.loadAnimation(
                    buttonContainer.context,
                    R.anim.item_animation_slide_from_bottom
                )
            )
        }
    }
}
