package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartSavings
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2CartSavings as the generic type Gson reads.
 */
class CartSavingsTypeToken: TypeToken<LorneVioV2CartSavings>()
