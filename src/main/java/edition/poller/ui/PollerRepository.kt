/*
 * Shared holder for a poll: the lifecycle owner, endpoint and poller type, the LiveData that
 * results are posted into, and the active poller.
 */
package edition.poller.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.EditionLifecyclePoller
import com.zomato.library.edition.poller.EditionPollerType

open class PollerRepository(val lifecycleOwner: LifecycleOwner, val pollingEndpoint: String, val pollerType: EditionPollerType) {
    val responseLiveData = MutableLiveData<Resource<PollResponse>>()
    /**
     * Null until startPolling assigns it, and onCleared stops it.
     */
    var poller: EditionLifecyclePoller? = null
}
