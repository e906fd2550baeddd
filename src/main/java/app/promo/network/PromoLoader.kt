/*
 * Abstracts promo loading as a suspending call whose Resource payload type is left open.
 */
package app.promo.network

import com.zomato.commons.network.Resource

interface PromoLoader {
    suspend fun loadPromos(): Resource<out Any>
}
