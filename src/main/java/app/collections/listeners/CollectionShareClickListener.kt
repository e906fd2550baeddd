/*
 * Shares the collection shown in the activity's fragment. It reads the collection type and id from
 * the view model's data source. When both are present, it bounces the clicked view and opens a
 * share dialog whose text is built from the id and the type.
 */
package app.collections.listeners

import android.text.TextUtils
import android.view.View
import app.animation.AnimationHelper
import app.location.CurrencyFormatter
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsActivity

class CollectionShareClickListener(val activity: CollectionDetailsActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val collectionType =
            activity.collectionFragment?.collectionDetailsViewModel?.getCollectionDataSource()?.getCollectionType()
        val collectionId =
            activity.collectionFragment?.collectionDetailsViewModel?.getCollectionDataSource()?.getCollectionId()
        // TextUtils.isEmpty is true for null, so a missing fragment, view model or data source
        // anywhere in the chain makes the click do nothing.
        if (!TextUtils.isEmpty(collectionType) && !TextUtils.isEmpty(collectionId)) {
            AnimationHelper.getInstance(null).bounceAnimate(view, 300, 100)
            CurrencyFormatter.showShareDialog(
                activity,
                ResourceHelper.getStringWithArgs(R.string.collection_share_text, collectionId, collectionType),
                null,
                null
            )
        }
    }
}
