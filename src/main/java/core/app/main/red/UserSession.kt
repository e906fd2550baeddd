package core.app.main.red

import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.network.Callback
import app.plan.activation.ActivationCodeRepository
import app.plan.activation.GoldPlanCallback
import com.application.zomato.red.data.RedConfig
import com.application.zomato.red.planpage.model.data.GoldPlanData

/**
 * The user's gold membership state: on creation it asks the gold home page for the selected
 * location and hands its config (null when it can't be had) to the listener, if one is still set.
 */
class UserSession(var listener: SessionListener?) {

    interface SessionListener {
        fun onConfigReceived(config: RedConfig?)
    }

    init {
        val location = LocationController.instance.getSelectedLocation()
        val city = location?.city
        if (location == null || city == null) {
            listener?.onConfigReceived(null)
        } else {
            ActivationCodeRepository().api
                .getHomepageLocation(location.entityLatitude, location.entityLongitude, city.id, NetworkUtils.getVersionMap())
                .enqueue(GoldPlanCallback(object : Callback<GoldPlanData> {
                    override fun onSuccess(t: GoldPlanData) {
                        listener?.onConfigReceived(t.redConfig)
                    }

                    override fun onFailure(t: Throwable?) {
                        listener?.onConfigReceived(null)
                    }
                }))
        }
    }
}
