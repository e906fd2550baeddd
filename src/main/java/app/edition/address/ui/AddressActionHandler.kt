/*
 * Handles taps on address rows by the type string each row carries. An add-address row opens a
 * screen through the deep-link router, and an address row saves that address under the view
 * model's current address type.
 */
package app.edition.address.ui

import android.widget.Toast
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.address.models.EditionAddressPostRequest
import com.zomato.library.edition.address.views.EditionAddressFragment
import com.zomato.library.edition.misc.error.EditionErrorCodes

class AddressActionHandler(val fragment: EditionAddressFragment) :
    AddressSnippetDelegate.AddressActionListener {

    override fun onAddressSelected(addressId: Int?, type: String?) {
        when (type) {
            "add_address" -> {
                //Intent To Add_Address CTA
                EditionDeepLinkRouter.navigator?.let { router ->
                    val activity = fragment.activity ?: return
                    // Nothing happens when the router has no navigator or the fragment has no
                    // activity.
                    router.showFragment(
                        activity,
                        fragment,
                        12099
                    )
                }
            }
            "address" -> {
                // Without an address type the save request can't be built, so a short toast shows
                // the logged error code text instead.
                val type = fragment.viewModel.addressType
                if (type != null) {
                    fragment.viewModel.saveAddress(
                        EditionAddressPostRequest(
                            addressId ?: return,
                            type,
                            false
                        )
                    )
                } else {
                    Toast.makeText(
                        fragment.activity,
                        EditionErrorCodes.logErrorCode(EditionErrorCodes.HONEY),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }
}
