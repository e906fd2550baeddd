package pro.membership.state

import androidx.lifecycle.LiveData
import app.pro.membership.model.ProMembershipPageModel

interface ProMembershipViewModel {

    fun getPageKey(): String?

    fun getQueryParams(): Map<String, String>

    fun getPageModel(): LiveData<ProMembershipPageModel?>

    /**
     * Both handlers accept null, so an implementation has to ignore or guard a null input.
     */
    suspend fun handleEvent(state: MembershipState?)

    suspend fun handleAction(action: MembershipAction?)

    fun setError(error: MembershipError?)
}
