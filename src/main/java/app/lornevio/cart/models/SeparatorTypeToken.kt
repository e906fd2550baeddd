package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Separator
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2Separator as the generic type Gson reads.
 */
class SeparatorTypeToken: TypeToken<LorneVioV2Separator>()
