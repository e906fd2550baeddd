package app.lornevio.cart.models

import app.ui.snippet.listener.ComparableItem
import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioSectionItemDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * Gson cannot build an interface, so every instance comes from LorneVioSectionItemDeserializer.
 */
@JsonAdapter(LorneVioSectionItemDeserializer::class)
interface LorneVioSectionItem : ComparableItem
