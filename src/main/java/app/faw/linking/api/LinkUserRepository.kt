package app.faw.linking.api

import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.zomato.commons.network.Resource

/**
 * Links the account for a verification request and reports the server's answer as a resource.
 */
interface LinkUserRepository {

    suspend fun linkPrivoLiaAccount(requestId: String): Resource<PhoneVerificationBaseResponse>
}
