package app.restaurant.merchantpost

import java.io.Serializable

/**
 * The data a restaurant page hands its host on request; the hosts read none of it yet, so it holds
 * nothing.
 */
class RestaurantPageData : Serializable
