/*
 * Handles a signup sheet's submit and then, as the Retrofit callback of the request it sends, its
 * reply. The call goes out asynchronously with this object as its callback. A reply without a
 * success status and a failed call both show the same retry toast.
 */
package app.integration

import android.widget.Toast
import app.galvotro.GalvotroService
import app.galvotro.GalvotroSignupResponse
import app.config.token.NetworkUtils
import app.location.core.LocationController
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hears the Galvotro signup sheet's submit: pre-registers the entered email and phone for the
 * event in the current city; a failed call is logged and told to the user.
 */
class GoldSignupListener(
    private val bridge: AppFeatureBridge,
    private val eventId: Int
) : GenericSignupBottomSheet.SignupListener, Callback<GalvotroSignupResponse> {

    /**
     * The city id is read at submit time, and the reply arrives in onResponse or onFailure below.
     */
    override fun onSignupSubmitted(phone: String, email: String, isd: Int) {
        RetrofitHelper.createService(GalvotroService::class.java)
            .preRegister(email, phone, LocationController.getCityId(), eventId, NetworkUtils.getVersionMap())
            .enqueue(this)
    }

    override fun onResponse(call: Call<GalvotroSignupResponse>, response: Response<GalvotroSignupResponse>) {
        // Any body whose status isn't exactly "success", including a null body from an HTTP error,
        // shows the toast; success shows nothing.
        if (response.body()?.status != "success") {
            Toast.makeText(bridge.applicationContext, R.string.error_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<GalvotroSignupResponse>, t: Throwable) {
        ZCrashLogger.logException(t)
        Toast.makeText(bridge.applicationContext, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }
}
