package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartItem
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2CartItem as the generic type Gson reads.
 */
class CartItemTypeToken: TypeToken<LorneVioV2CartItem>()
