package app.ui.callbacks

import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Clicks on a section title: its see-all button, or the title itself when it carries a deeplink.
 */
interface TitleButtonListener {
    fun titleButtonClicked(item: TitleRvData)
    fun fireDeeplink(deeplink: String?)
}
