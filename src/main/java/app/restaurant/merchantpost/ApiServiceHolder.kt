/*
 * Holds a RestaurantApiService and exposes it unchanged.
 */
package app.restaurant.merchantpost

import app.restaurant.api.RestaurantApiService

class ApiServiceHolder(val apiService : RestaurantApiService) {
}
