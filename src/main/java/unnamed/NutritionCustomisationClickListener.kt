package unnamed

import android.os.Bundle
import android.view.View
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import navigation.photos.ServiceHolder

/**
 * The listing page's two buttons on the nutrition customisation sheet. Type 0 (add new
 * customisation) reopens the sheet for the same item on its customise page; type 1 (the cart
 * button's checkout) opens the nutrition cart over the sheet's activity. Other types throw.
 */
class NutritionCustomisationClickListener(private val type: Int, private val sheet: NutritionCustomisationSheet) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (!sheet.isAdded) return
                val sheetData = sheet.getSheetData()
                // The sheet took the item out of the cart manager when it read its data; it goes
                // back so the new sheet finds it under the same sku.
                NutritionCartManager.menuItems[sheetData.skuId] = sheetData.originalMenuItem
                val customiseSheet = NutritionCustomisationSheet()
                customiseSheet.arguments = Bundle().apply {
                    putSerializable("sheet_data", sheetData.copy(pageType = 0))
                }
                val manager = sheet.parentFragmentManager
                val tag = sheet.tag
                sheet.dismiss()
                customiseSheet.show(manager, tag)
            }
            1 -> ServiceHolder.instance?.observeCart(sheet.activity, sheet.getSheetData())
            else -> throw IllegalArgumentException("Unknown click type $type")
        }
    }
}
