package app.faw.content

import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * What the food-at-work content page does for the screens it hosts (the linking intro calls it):
 * reload the content, open a deeplink, change the location.
 */
interface FawContentCallbacks {
    fun onReload()

    fun onDeeplinkClicked(deeplinkActionData: DeeplinkActionData)

    fun onChangeLocationClicked()
}
