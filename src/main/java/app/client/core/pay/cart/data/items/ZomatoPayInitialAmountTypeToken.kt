package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2Capsule

/** The type that a cart section item of the initial amount type (the amount capsule) parses to. */
class ZomatoPayInitialAmountTypeToken : TypeToken<LorneVioV2Capsule>()
