package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2InfoData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2InfoData as the generic type Gson reads.
 */
class InfoDataTypeToken: TypeToken<LorneVioV2InfoData>()
