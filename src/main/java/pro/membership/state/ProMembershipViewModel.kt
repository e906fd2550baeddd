/*
 * View model contract that supplies the source, query parameters and page model. It consumes page
 * states, user actions and errors; states and actions are handled in suspending calls.
 */
package pro.membership.state

import androidx.lifecycle.LiveData
import app.pro.membership.model.ProMembershipPageModel

interface ProMembershipViewModel {

    fun getSource(): String

    fun getQueryParams(): Map<String, String>

    fun getPageModel(): LiveData<ProMembershipPageModel>

    suspend fun handleEvent(event: MembershipState)

    suspend fun handleAction(actionRequest: MembershipAction)

    fun setError(actionError: MembershipError)
}
