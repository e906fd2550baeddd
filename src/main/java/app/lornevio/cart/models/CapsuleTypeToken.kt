package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Capsule
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2Capsule as the generic type Gson reads.
 */
class CapsuleTypeToken : TypeToken<LorneVioV2Capsule>()
