/*
 * Gson type token that carries LocationAudioData as a runtime type.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.order.address.v2.models.LocationAudioData

class LocationAudioDataToken : TypeToken<LocationAudioData>()
