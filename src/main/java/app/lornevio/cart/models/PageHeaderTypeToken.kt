package app.lornevio.cart.models

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2PageHeader
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps LorneVioV2PageHeader as the generic type that Gson reads.
 */
class PageHeaderTypeToken: TypeToken<LorneVioV2PageHeader>()
