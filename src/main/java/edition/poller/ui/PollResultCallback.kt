/*
 * Feeds poller callbacks into the repository's response LiveData as resources.
 */
package edition.poller.ui

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller

class PollResultCallback(val repository: PollerRepository): LifecycleAwarePoller.PollingCallback {
    override fun onPollResponse(data: Any?) {
        val pollResponse = data as PollResponse?
        if (pollResponse?.status == "success") {
            repository.responseLiveData.postValue(Resource.success(pollResponse))
        } else {
            repository.responseLiveData.postValue(Resource.error(pollResponse?.message))
        }
    }
    override fun onPollFailure(ex: Exception?) {
        repository.responseLiveData.postValue(Resource.error())
    }
}
