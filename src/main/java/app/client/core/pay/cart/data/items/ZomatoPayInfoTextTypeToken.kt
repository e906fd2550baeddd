package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2InfoData

/** The type that a cart section item of an info text or disclaimer type parses to. */
class ZomatoPayInfoTextTypeToken : TypeToken<LorneVioV2InfoData>()
