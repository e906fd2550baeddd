/*
 * Captures LorneVioV2RefreshCartActionData for Gson; resolveType returns it for the
 * gdp_refresh_cart key.
 */
package app.action.types

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2RefreshCartActionData
import com.google.gson.reflect.TypeToken

class LorneVioRefreshCartToken : TypeToken<LorneVioV2RefreshCartActionData?>()
