package app.client.core.pay.cart.data.items

import com.google.gson.reflect.TypeToken
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartItem

/** The type that a cart section item of a bill or cart item type parses to. */
class ZomatoPayCartItemTypeToken : TypeToken<LorneVioV2CartItem>()
