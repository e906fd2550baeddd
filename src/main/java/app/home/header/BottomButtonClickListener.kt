package app.home.header

import android.view.View
import app.home.observers.ClickActionHandler
import app.uikit.TrackingHelper
import app.shared.base.utils.ext.common.ListUtils
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import n7.b0.a

/**
 * The bottom button's click: on the generic header fragment it runs the button's current action;
 * on a header snippet it runs the header's bottom button action, if there is a host, then tracks
 * the click.
 */
class BottomButtonClickListener private constructor(
    private val fragment: HomeListGenericHeaderFragment?,
    private val actionHost: ClickActionHandler?,
    private val headerData: HeaderSnippetType1Data?
) : View.OnClickListener {

    constructor(fragment: HomeListGenericHeaderFragment) : this(fragment, null, null)

    constructor(actionHost: ClickActionHandler?, headerData: HeaderSnippetType1Data) : this(null, actionHost, headerData)

    override fun onClick(p0: View?) {
        val fragment = fragment ?: return onHeaderClick()
        val clickAction = fragment.requireView().findViewById<ZButton>(R.id.bottomButton)
            .currentData?.clickAction
        // The action is dropped if the fragment is detached or its activity is finishing or
        // destroyed.
        clickAction?.let { clickActionKData->
            if(!fragment.isAdded) return
            fragment.activity?.run {
                if(this.isFinishing || this.isDestroyed) return
                a.A0(this, clickActionKData, null, 4)
            }

        }
    }

    private fun onHeaderClick() {
            actionHost?.run {
                ListUtils.performClickAction(this, headerData?.bottomButton?.clickAction)
            }
            // Tracking runs even when actionHost is null.
            ListUtils.trackClick(TrackingHelper, headerData?.bottomButton)
    }
}
