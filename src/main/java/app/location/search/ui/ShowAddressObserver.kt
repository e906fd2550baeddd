/*
 * Takes each address the location search posts and hands it back to the screen that opened the
 * search as an OK result, then closes the search screen.
 */
package app.location.search.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.order.address.v2.AddressResultModel

/** Ends the location search with the picked or saved address ("extra_user_address"). */
class ShowAddressObserver(private val activity: LocationSearchActivity) : Observer<AddressResultModel> {
    override fun onChanged(value: AddressResultModel?) {
        // A null posting is ignored, so no result is set and the screen stays open.
        value ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_user_address", value))
        // setResult runs before finish, so the result is in place when the screen closes.
        activity.finish()
    }
}
