/*
 * Turns the collections fragment's list events into navigation. A tapped collection card opens its
 * detail screen, a refresh request goes to the parent page listener, and a tapped link opens in a
 * web view titled with the app name. Any action that needs a Context does nothing while the
 * fragment has no context.
 */
package app.collections

import app.config.token.NetworkUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.home.PageTypeListener
import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.NitroCollectionCardData
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.library.zomato.ordering.data.PageTypeEnum
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.webview.WebViewActivity

class CollectionNavigator(private val fragment: NitroCollectionFragment) : UserCollectionsFragment.FragmentListener {
    override fun onCollectionClicked(cardData: NitroCollectionCardData) {
        cardData.userCollection.run {
            val data = CollectionBundleDataClass().apply {
                // The detail bundle takes its id from the card's userCollection, the city from the
                // app instance and the user id from the "uid" pref, which is 0 when unset;
                // location is an empty ZomatoLocation.
                collectionId = userCollectionId.toString()
                cityId = ZomatoApp.instance.cityId
                userId = Prefs.getInt("uid", 0)
                location = ZomatoLocation()
            }
            fragment.context?.let {
                CollectionDetailsActivity.start(it, data)
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return NetworkUtils.isNetworkAvailable(fragment.context)
    }

    override fun onRefreshRequested() {
        // The refresh reselects PAGE_COLLECTIONS on the PageTypeListener found through
        // getFromParent; if none is found, the call does nothing.
        fragment.getFromParent(PageTypeListener::class.java)?.onPageTypeSelected(PageTypeEnum.PAGE_COLLECTIONS)
    }

    override fun onTextClick(url: String?) {
        // A null url makes the tap do nothing, and so does a fragment without a context.
        url?.let {
            fragment.context?.let {
                fragment.startActivity(WebViewActivity.newIntent(it, url, ResourceHelper.getString(R.string.app_name)))
            }
        }
    }

}
