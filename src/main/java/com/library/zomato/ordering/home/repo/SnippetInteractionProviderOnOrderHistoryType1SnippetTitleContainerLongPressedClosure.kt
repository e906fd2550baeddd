/*
 * On a long press, copies the subtitle text of an order history snippet's title container to the
 * clipboard with a copied message. A null anywhere in the chain from data to text means nothing is
 * copied.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import app.common.ui.helpers.ActivityUtils
import com.library.zomato.ordering.R
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

class SnippetInteractionProviderOnOrderHistoryType1SnippetTitleContainerLongPressedClosure(private val data: ZOrderHistorySnippetType1Data?) :
    Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        data?.titleContainer?.subtitleData?.text?.let {
            // The message is read from the activity's resources at call time, so it follows the
            // current locale.
            ActivityUtils.copyToClipboard(
                activity,
                it.toString(),
                activity.getString(R.string.copied_to_clipboard)
            )
        }
    }
}
