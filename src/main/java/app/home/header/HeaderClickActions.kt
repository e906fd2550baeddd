package app.home.header

import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderVM
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Hands a header button's click action to the page: kept as the last click action and fired
 * through the snippet interactions.
 */
fun HomeListGenericHeaderVM.fetchGenericPageModelActions(clickAction: ActionItemData?) {
    clickActionLiveData.value = clickAction
    fireAction(clickAction, null)
}
