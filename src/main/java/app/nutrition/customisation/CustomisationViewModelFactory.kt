/*
 * Builds the customisation view model from the sheet's data.
 */
package app.nutrition.customisation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationCuratorImpl
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationVMImpl

class CustomisationViewModelFactory(val sheet: NutritionCustomisationSheet) :
    ViewModelProvider.Factory {

    /**
     * modelClass is not consulted. Every call creates a new curator and a
     * NutritionCustomisationVMImpl from the sheet's current data, then casts the result to T
     * without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val curator = NutritionCustomisationCuratorImpl()
        return NutritionCustomisationVMImpl(sheet.getSheetData(), curator) as T
    }
}
