package f.c.a.k0.model

import com.zomato.commons.network.Resource
import com.zomato.zdatakit.userModals.BaseResponse
import app.phoneverification.model.VerifyPhoneRequest
import java.util.HashMap

/**
 * Results come wrapped in Resource, so failures reach callers as a status rather than a thrown
 * exception.
 */
interface OtpRepository {

    suspend fun verifyOtp(verifyPhoneRequest: VerifyPhoneRequest): Resource<BaseResponse>
    /**
     * The queryMap allows values of any type, unlike the String-only maps in the network
     * interfaces.
     */
    suspend fun sendOtp(
        phoneNumber: String,
        countryId: String,
        verificationType: String,
        packageName: String,
        requestId: String,
        queryMap: HashMap<String, Any>
    ): Resource<Any>
}
