/*
 * Observes a Boolean stream and, on every emission whatever its value, saves the selected slot
 * using the init model's action URL and body.
 */
package app.dialog

import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import androidx.lifecycle.Observer

class ApiCallObserver<T>(

    private val fragment: OrderScheduleSelectorFragment

) : Observer<Boolean> {

    override fun onChanged(shouldMakeApiCall: Boolean?) {

        fragment.viewModel?.saveSelectedSlot(fragment.initModel?.actionData?.url, fragment.initModel?.actionData?.postBody, null)

    }

}
