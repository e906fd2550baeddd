/*
 * Item view model for the token status snippet; animationFinished starts false until
 * DrawableAnimationCallback sets it.
 */
package app.orderstatus.snippet

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.snippetordertokenstatus.SnippetOrderTokenStatusData

class SnippetOrderTokenStatusViewModel: BaseItemViewModel<SnippetOrderTokenStatusData>() {
    var animationFinished: Boolean = false
}
