package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartSavings

/** The type that a cart section item of the savings type parses to. */
class ZomatoPaySavingsCartTypeToken : TypeToken<LorneVioV2CartSavings>()
