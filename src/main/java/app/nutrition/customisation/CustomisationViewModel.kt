package app.nutrition.customisation

import androidx.lifecycle.LiveData
import app.nutrition.singleselect.SingleSelectListener
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The view model contract for the customisation sheet. It exposes LiveData for the toast, button
 * text, stepper count, button enabled state and list rows, which the sheet's observers render. It
 * also receives single-select and stepper callbacks.
 */
interface CustomisationViewModel :
    SingleSelectListener,
    ZStepper.StepperInterface {

    fun getToastMessage(): LiveData<String?>

    fun getButtonText(): LiveData<CharSequence?>

    fun getStepperValue(): LiveData<Int>

    /**
     * A plain value rather than LiveData, read once when the item is added to the cart.
     */
    fun getCartQuantity(): Int

    fun isAddToOrderEnabled(): LiveData<Boolean>

    /**
     * Suspends, so it has to be called from a coroutine.
     */
    suspend fun isCartEmpty(): Boolean

    fun refreshCustomisation()

    fun getPageDataLD(): LiveData<List<UniversalRvData>>
}
