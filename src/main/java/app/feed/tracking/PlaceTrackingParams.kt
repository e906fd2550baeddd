/*
 * Builds string tracking params from the current place. Cell, id, name and type are added only
 * when non-null, and city_id is always added. The common network params are merged last, so they
 * overwrite any key with the same name.
 */
package app.feed.tracking

import app.config.token.NetworkUtils
import app.location.core.LocationController
import java.util.HashMap

fun placeTrackingParams(): HashMap<String, String> {
    val params = HashMap<String, String>()

    LocationController.place?.run {
        placeCellId?.also {
            params["cell_id"] = it
        }
    }

    LocationController.place?.run {
        placeId?.also {
            params["place_id"] = it
        }
    }

    LocationController.place?.run {
        placeName?.also {
            params["place_name"] = it
        }
    }

    LocationController.place?.run {
        placeType?.also {
            params["place_type"] = it
        }
    }

    params["city_id"] = LocationController.cityId.toString()

    params.putAll(NetworkUtils.getCommonParams())

    return params
}
