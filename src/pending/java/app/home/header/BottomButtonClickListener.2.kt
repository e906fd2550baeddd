package app.home.header

import android.view.View
import app.home.observers.ClickActionHandler
import app.uikit.TrackingHelper
import app.shared.base.utils.ext.common.ListUtils
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * Runs the bottom button's click action, if there is a host, then tracks the click.
 */
class BottomButtonClickListener(private val actionHost: ClickActionHandler?, private val headerData : HeaderSnippetType1Data) : View.OnClickListener {
        override fun onClick(view: View?) {
            actionHost?.run {
                ListUtils.performClickAction(this, headerData.bottomButton?.clickAction)
            }
            // Tracking runs even when actionHost is null.
            ListUtils.trackClick(TrackingHelper, headerData.bottomButton)
        }
    }
