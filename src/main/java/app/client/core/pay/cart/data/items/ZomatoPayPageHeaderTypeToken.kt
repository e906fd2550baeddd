package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2PageHeader

/** The type that a cart section item of the page header type parses to. */
class ZomatoPayPageHeaderTypeToken : TypeToken<LorneVioV2PageHeader>()
