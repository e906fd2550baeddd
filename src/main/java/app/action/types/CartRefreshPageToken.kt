/*
 * Captures CartRefreshPageData for Gson; resolveType returns it for the cart key.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.CartRefreshPageData

class CartRefreshPageToken : TypeToken<CartRefreshPageData?>()
