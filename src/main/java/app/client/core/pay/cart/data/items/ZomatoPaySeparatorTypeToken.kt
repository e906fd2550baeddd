package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Separator

/** The type that a cart section item of the separator type parses to. */
class ZomatoPaySeparatorTypeToken : TypeToken<LorneVioV2Separator>()
