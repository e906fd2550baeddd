/*
 * Handles a right header button tap by asking the view model for the page actions of the first
 * right button and then tracking that button.
 */
package app.home.header

import android.view.View
import app.uikit.TrackingHelper
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderRightButtonClickListener(
    private val fragment: HomeListGenericHeaderFragment,
    private val headerData: HeaderSnippetType1Data
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // With no right buttons, both calls receive null.
        val clickAction = headerData.rightButtons?.getOrNull(0)?.clickAction
        fragment.viewModel.fetchGenericPageModelActions(clickAction)
        TrackingHelper.sendGenericTracking(headerData.rightButtons?.getOrNull(0))
    }

}
