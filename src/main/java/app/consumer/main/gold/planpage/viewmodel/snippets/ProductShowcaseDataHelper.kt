package app.consumer.main.gold.planpage.viewmodel.snippets

import app.list.item.Typed
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Builds the product showcase row of the gold plan page from its section's texts and call to
 * action (absent when the page is opened for a result).
 */
object ProductShowcaseDataHelper {
    fun createData(title: TextData?, subtitle: TextData?, cta: ButtonData?, footerText: TextData?): Typed =
        ProductShowcaseData(title, subtitle, cta, footerText)

    data class ProductShowcaseData(
        val title: TextData?,
        val subtitle: TextData?,
        val cta: ButtonData?,
        val footerText: TextData?
    ) : Typed {
        override fun getType(): Int = 1112
    }
}
