/*
 * Turns one snippet JSON object into a SnippetResponseData by reading its layout_config,
 * snippet_config and id, then picking the payload's target type from the snippet_type held inside
 * the parsed layout config. The type choice is one case-insensitive string match that yields a
 * plain class, a Type read from a token object's type property, or a Type that
 * AppBridgeHolder.bridge supplies for feed, timeline and a few other layouts. Every parse goes
 * through the Gson held by the bridge, so the bridge must be set before this runs; with no bridge,
 * every parsed value comes back null. An unmatched type keeps the id and both configs but leaves
 * the payload null.
 */
package com.zomato.ui.lib.utils

import app.core.state.AppBridgeHolder
import app.snippet.types.AccordionType1TypeToken
import app.snippet.types.AccordionType2Token
import app.snippet.types.AccordionType3Token
import app.snippet.types.AccordionType5TypeToken
import app.snippet.types.CalculationsType1ListToken
import app.snippet.types.FooterType1Token
import app.snippet.types.FormFieldListToken
import app.snippet.types.FormType1Token
import app.snippet.types.HeaderType1Token
import app.snippet.types.ImageTextType10ListType
import app.snippet.types.ImageTextType11ListType
import app.snippet.types.ImageTextType12ListType
import app.snippet.types.ImageTextType13ListType
import app.snippet.types.ImageTextType14ListType
import app.snippet.types.ImageTextType15ListToken
import app.snippet.types.ImageTextType16ListToken
import app.snippet.types.ImageTextType17ListToken
import app.snippet.types.ImageTextType18ListToken
import app.snippet.types.ImageTextType19ListToken
import app.snippet.types.ImageTextType1ListToken
import app.snippet.types.ImageTextType20Token
import app.snippet.types.ImageTextType21ListToken
import app.snippet.types.ImageTextType22ListToken
import app.snippet.types.ImageTextType23ListToken
import app.snippet.types.ImageTextType24ListToken
import app.snippet.types.ImageTextType25ListToken
import app.snippet.types.ImageTextType26ListToken
import app.snippet.types.ImageTextType28ListType
import app.snippet.types.ImageTextType29ListType
import app.snippet.types.ImageTextType2ListType
import app.snippet.types.ImageTextType30ListToken
import app.snippet.types.ImageTextType31ListToken
import app.snippet.types.ImageTextType32ListType
import app.snippet.types.ImageTextType33ListType
import app.snippet.types.ImageTextType35ListToken
import app.snippet.types.ImageTextType36ListToken
import app.snippet.types.ImageTextType37ListToken
import app.snippet.types.ImageTextType38ListToken
import app.snippet.types.ImageTextType39ListType
import app.snippet.types.ImageTextType3ListToken
import app.snippet.types.ImageTextType40ListType
import app.snippet.types.ImageTextType41ListToken
import app.snippet.types.ImageTextType42ListToken
import app.snippet.types.ImageTextType43ListToken
import app.snippet.types.ImageTextType4ListToken
import app.snippet.types.ImageTextType5ListType
import app.snippet.types.ImageTextType6ListToken
import app.snippet.types.ImageTextType7ListType
import app.snippet.types.ImageTextType8ListToken
import app.snippet.types.ImageTextType9ListType
import app.snippet.types.VallaVoType2ListType
import app.snippet.types.MediaType1ListToken
import app.snippet.types.MultilineTextType1ListToken
import app.snippet.types.OrderHistoryType1Token
import app.snippet.types.LanroMexType2Token
import app.snippet.types.LanroMexType3ListToken
import com.library.zomato.ordering.crystalrevolution.util.ViewPagerSnippetType6DataToken as PurchaseWidgetType2Token
import app.snippet.types.SavingType1ListToken
import app.snippet.types.ShareType1Token
import app.snippet.types.SnackbarType1Token
import app.snippet.types.SnackbarType2Token
import app.snippet.types.SnippetConfigSeparatorToken
import app.snippet.types.TabType3TypeToken
import app.snippet.types.TabularType1Token
import app.snippet.types.TagLayoutType1ListToken
import app.snippet.types.TagLayoutType2ListToken
import app.snippet.types.TextButtonType2Token
import app.snippet.types.TextFieldDataToken
import app.snippet.types.TextSnippetType10ListToken
import app.ui.kit.base.snippets.TickerType1Token
import app.snippet.types.TickerType2Token
import app.snippet.types.V2ImageTextType10ListType
import app.snippet.types.V2ImageTextType11ListType
import app.snippet.types.V2ImageTextType13ListToken
import app.snippet.types.V2ImageTextType14ListToken
import app.snippet.types.V2ImageTextType15TypeToken
import app.snippet.types.V2ImageTextType16ListToken
import app.snippet.types.V2ImageTextType17ListType
import app.snippet.types.V2ImageTextType18ListType
import app.snippet.types.V2ImageTextType19ListType
import app.snippet.types.V2ImageTextType1ListToken
import app.snippet.types.V2ImageTextType20ListType
import app.snippet.types.V2ImageTextType22ListType
import app.snippet.types.V2ImageTextType23ListType
import app.snippet.types.V2ImageTextType24ListToken
import app.snippet.types.V2ImageTextType26ListToken
import app.snippet.types.V2ImageTextType27ListType
import app.snippet.types.V2ImageTextType28ListType
import app.snippet.types.V2ImageTextType29ListToken
import app.snippet.types.V2ImageTextType2ListType
import app.snippet.types.V2ImageTextType32ListType
import app.snippet.types.V2ImageTextType37ListToken
import app.snippet.types.V2ImageTextType3ListType
import app.ui.kit.base.snippets.V2ImageTextType4ListToken
import app.snippet.types.V2ImageTextType6ListType
import app.snippet.types.V2ImageTextType7ListType
import app.ui.kit.base.snippets.V2ImageTextType8ListToken
import app.snippet.types.V2ImageTextType9ListToken
import app.snippet.types.VideoTextType1Token
import app.snippet.types.VideoTextType2Token
import app.snippet.types.VideoTextType3Token
import app.snippet.types.ViewPagerType1Token
import app.snippet.types.ViewPagerType2Token
import app.ui.rv.data.ErrorType1Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.reflect.Type
import java.util.Locale

/**
 * Gson JsonDeserializer with no fields, so it keeps nothing between calls; all its work is done in
 * deserialize.
 */
class SnippetJsonDeserializer : JsonDeserializer<Any> {

  /**
   * Builds the SnippetResponseData for one snippet object and never returns null, even for null
   * json. typeOfT and context are never read, so the payload is parsed with the bridge Gson, not
   * through context. An adapter registered only on the Gson that invoked this deserializer is
   * therefore not applied to nested values unless the bridge Gson has it as well.
   */
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Any {
    // Gson's asJsonObject throws IllegalStateException when the element is an array, a primitive
    // or JsonNull, so only objects get past this line. A Kotlin-null json makes jsonObj null, and
    // each later read then gives null.
    val jsonObj = json?.asJsonObject
    // JsonObject.get returns Kotlin null for an absent key but JsonNull for an explicit
    // "layout_config": null. Gson parses both to a null LayoutData.
    val layoutConfig = jsonObj?.get("layout_config")
    // layoutData is the only source of the snippet type, so if it is null no branch below matches
    // and the payload stays null. It is still placed in the result unchanged.
    val layoutData = AppBridgeHolder.bridge?.gson?.fromJson(layoutConfig, LayoutData::class.java)
    // snippet_config is read on its own and does not affect which type is chosen. It is passed
    // through to the result on both return paths.
    val snippetConfigJsonElement = jsonObj?.get("snippet_config")
    // If snippet_config is absent or null, snippetConfig is null and the result carries null for
    // it.
    val snippetConfig = AppBridgeHolder.bridge?.gson?.fromJson(snippetConfigJsonElement, SnippetConfig::class.java)
    // The id is parsed as a String through the bridge Gson. An absent or null id, or a missing
    // bridge, gives a null id, and the snippet is still returned.
    val id = AppBridgeHolder.bridge?.gson?.fromJson(jsonObj?.get("id"), String::class.java)
    // This is the same JsonObject as jsonObj, cast again from json. It is the source for the
    // payload lookup below, so both names must keep pointing at the incoming object.
    val dataJObj = json?.asJsonObject
    // The type is kept in its original case because it has two uses. The lowercase copy picks the
    // class, but this exact string is the fallback key for the payload. For example, snippet_type
    // "TEXT_SNIPPET_TYPE_1" with no "data" key matches text_snippet_type_1 and maps to
    // TextSnippetType1Data, yet the payload is read from the key "TEXT_SNIPPET_TYPE_1", not
    // "text_snippet_type_1". Renaming either use changes which JSON key is looked up.
    val snippet = layoutData?.snippetType
    // Matching is on the lowercased type, so "V2_RES_SNIPPET_TYPE_1" and "v2_res_snippet_type_1"
    // pick the same class. The lowercase uses the root locale, and the matched strings must stay
    // plain lowercase ASCII for the branches below to hit. A missing layout_config or snippet_type
    // leaves this null and falls to the else branch.
    val snippetType = snippet?.lowercase(Locale.ROOT)

    // Feed, timeline and some other layouts get their type from the bridge
    val type: Type? = when (snippetType) {
      "v2_res_snippet_type_1" -> V2RestaurantCardDataType1::class.java
      "v2_res_snippet_type_2" -> V2RestaurantCardDataType2::class.java
      "v2_res_snippet_type_3" -> V2RestaurantCardDataType3::class.java
      "v2_res_snippet_type_4" -> V2RestaurantCardDataType4::class.java
      "action_snippet_type_1" -> ActionSnippetType1Data::class.java
      "action_snippet_type_2" -> ActionSnippetType2Data::class.java
      "action_snippet_type_3" -> ActionSnippetType3Data::class.java
      "calculation_snippet_type_1" -> CalculationsType1ListToken().type
      "media_snippet_type_1" -> MediaType1ListToken().type
      "purchase_widget_snippet_2" -> PurchaseWidgetType2Token().type
      "form_snippet_type_1" -> FormType1Token().type
      "feed_post_type_1" -> AppBridgeHolder.bridge?.getTypeFor("feed_post_type_1")
      "v2_image_text_snippet_type_10" -> V2ImageTextType10ListType().type
      "v2_image_text_snippet_type_11" -> V2ImageTextType11ListType().type
      "v2_image_text_snippet_type_13" -> V2ImageTextType13ListToken().type
      "v2_image_text_snippet_type_14" -> V2ImageTextType14ListToken().type
      "v2_image_text_snippet_type_15" -> V2ImageTextType15TypeToken().type
      "v2_image_text_snippet_type_16" -> V2ImageTextType16ListToken().type
      "v2_image_text_snippet_type_17" -> V2ImageTextType17ListType().type
      "v2_image_text_snippet_type_18" -> V2ImageTextType18ListType().type
      "v2_image_text_snippet_type_19" -> V2ImageTextType19ListType().type
      "v2_image_text_snippet_type_20" -> V2ImageTextType20ListType().type
      "v2_image_text_snippet_type_22" -> V2ImageTextType22ListType().type
      "v2_image_text_snippet_type_23" -> V2ImageTextType23ListType().type
      "v2_image_text_snippet_type_24" -> V2ImageTextType24ListToken().type
      "v2_image_text_snippet_type_26" -> V2ImageTextType26ListToken().type
      "v2_image_text_snippet_type_27" -> V2ImageTextType27ListType().type
      "v2_image_text_snippet_type_28" -> V2ImageTextType28ListType().type
      "v2_image_text_snippet_type_29" -> V2ImageTextType29ListToken().type
      "v2_image_text_snippet_type_32" -> V2ImageTextType32ListType().type
      "v2_image_text_snippet_type_37" -> V2ImageTextType37ListToken().type
      "plan_widget_snippet_type_1" -> ViewPagerType2Token().type
      "plan_widget_snippet_type_2" -> LanroMexType2Token().type
      "plan_widget_snippet_type_3" -> LanroMexType3ListToken().type
      "restaurant_card" -> SimpleRestaurantCardType1::class.java
      "form_field_snippet_type_1" -> FormFieldListToken().type
      "v2_image_text_snippet_type_1" -> V2ImageTextType1ListToken().type
      "v2_image_text_snippet_type_2" -> V2ImageTextType2ListType().type
      "v2_image_text_snippet_type_3" -> V2ImageTextType3ListType().type
      "v2_image_text_snippet_type_4" -> V2ImageTextType4ListToken().type
      "v2_image_text_snippet_type_6" -> V2ImageTextType6ListType().type
      "v2_image_text_snippet_type_7" -> V2ImageTextType7ListType().type
      "v2_image_text_snippet_type_8" -> V2ImageTextType8ListToken().type
      "v2_image_text_snippet_type_9" -> V2ImageTextType9ListToken().type
      "tabular_snippet_type_1" -> TabularType1Token().type
      "order_history_snippet_type_1" -> OrderHistoryType1Token().type
      "feed_snippet_type_10", "feed_snippet_type_8" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_10")
      "feed_snippet_type_11" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_11")
      "feed_snippet_type_12" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_12")
      "feed_snippet_type_1" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_1")
      "feed_snippet_type_3" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_3")
      "feed_snippet_type_4" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_4")
      "feed_snippet_type_5" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_5")
      "feed_snippet_type_6" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_6")
      "feed_snippet_type_7" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_7")
      "feed_snippet_type_9" -> AppBridgeHolder.bridge?.getTypeFor("feed_snippet_type_9")
      "view_pager_type_1" -> ViewPagerType1Token().type
      "view_pager_type_2" -> ViewPagerType2Token().type
      "image_text_snippet_type_1" -> ImageTextType1ListToken().type
      "image_text_snippet_type_2" -> ImageTextType2ListType().type
      "image_text_snippet_type_3" -> ImageTextType3ListToken().type
      "image_text_snippet_type_4" -> ImageTextType4ListToken().type
      "image_text_snippet_type_5" -> ImageTextType5ListType().type
      "image_text_snippet_type_6" -> ImageTextType6ListToken().type
      "image_text_snippet_type_7" -> ImageTextType7ListType().type
      "image_text_snippet_type_8" -> ImageTextType8ListToken().type
      "image_text_snippet_type_9" -> ImageTextType9ListType().type
      "section_header_type_1", "section_header_type_2" -> SectionHeaderData::class.java
      "section_header_type_3" -> SnippetHeaderType3::class.java
      "header_snippet_type_1" -> HeaderType1Token().type
      "text_button_snippet_type_2" -> TextButtonType2Token().type
      "video_text_snippet_type_1" -> VideoTextType1Token().type
      "video_text_snippet_type_2" -> VideoTextType2Token().type
      "video_text_snippet_type_3" -> VideoTextType3Token().type
      "textfield_snippet_type_1" -> TextFieldDataToken().type
      "savings_snippet_type_1" -> SavingType1ListToken().type
      "timeline_type_2" -> AppBridgeHolder.bridge?.getTypeFor("timeline_type_2")
      "tag_layout_type_1" -> TagLayoutType1ListToken().type
      "tag_layout_type_2" -> TagLayoutType2ListToken().type
      "tag_layout_type_3" -> TagLayoutItemDataType3::class.java
      "accordion_snippet_type_1" -> AccordionType1TypeToken().type
      "accordion_snippet_type_2" -> AccordionType2Token().type
      "accordion_snippet_type_3" -> AccordionType3Token().type
      "accordion_snippet_type_5" -> AccordionType5TypeToken().type
      "feed_snippet_type_separator" -> SnippetConfigSeparatorToken().type
      "ticker_snippet_type_1" -> TickerType1Token().type
      "ticker_snippet_type_2" -> TickerType2Token().type
      "text_snippet_type_10" -> TextSnippetType10ListToken().type
      "text_snippet_type_11" -> TextSnippetType11Data::class.java
      "snackbar_snippet_type_1" -> SnackbarType1Token().type
      "snackbar_snippet_type_2" -> SnackbarType2Token().type
      "text_snippet_type_1" -> TextSnippetType1Data::class.java
      "text_snippet_type_2" -> TextSnippetType2Data::class.java
      "text_snippet_type_3" -> TextSnippetType3Data::class.java
      "text_snippet_type_4" -> TextSnippetType4Data::class.java
      "text_snippet_type_5" -> TextSnippetType5Data::class.java
      "text_snippet_type_6" -> TextSnippetType6Data::class.java
      "text_snippet_type_7" -> TextSnippetType7Data::class.java
      "text_snippet_type_9" -> TextSnippetType9Data::class.java
      "multi_line_text_snippet_type_1" -> MultilineTextType1ListToken().type
      "checkbox_snippet_type_1" -> CheckBoxModel::class.java
      "image_text_snippet_type_10" -> ImageTextType10ListType().type
      "image_text_snippet_type_11" -> ImageTextType11ListType().type
      "image_text_snippet_type_12" -> ImageTextType12ListType().type
      "image_text_snippet_type_13" -> ImageTextType13ListType().type
      "image_text_snippet_type_14" -> ImageTextType14ListType().type
      "image_text_snippet_type_15" -> ImageTextType15ListToken().type
      "image_text_snippet_type_16" -> ImageTextType16ListToken().type
      "image_text_snippet_type_17" -> ImageTextType17ListToken().type
      "image_text_snippet_type_18" -> ImageTextType18ListToken().type
      "image_text_snippet_type_19" -> ImageTextType19ListToken().type
      "image_text_snippet_type_20" -> ImageTextType20Token().type
      "image_text_snippet_type_21" -> ImageTextType21ListToken().type
      "image_text_snippet_type_22" -> ImageTextType22ListToken().type
      "image_text_snippet_type_23" -> ImageTextType23ListToken().type
      "image_text_snippet_type_24" -> ImageTextType24ListToken().type
      "image_text_snippet_type_25" -> ImageTextType25ListToken().type
      "image_text_snippet_type_26" -> ImageTextType26ListToken().type
      "image_text_snippet_type_28" -> ImageTextType28ListType().type
      "image_text_snippet_type_29" -> ImageTextType29ListType().type
      "image_text_snippet_type_30" -> ImageTextType30ListToken().type
      "image_text_snippet_type_31" -> ImageTextType31ListToken().type
      "image_text_snippet_type_32" -> ImageTextType32ListType().type
      "image_text_snippet_type_33" -> ImageTextType33ListType().type
      "image_text_snippet_type_35" -> ImageTextType35ListToken().type
      "image_text_snippet_type_36" -> ImageTextType36ListToken().type
      "image_text_snippet_type_37" -> ImageTextType37ListToken().type
      "image_text_snippet_type_38" -> ImageTextType38ListToken().type
      "image_text_snippet_type_39" -> ImageTextType39ListType().type
      "image_text_snippet_type_40" -> ImageTextType40ListType().type
      "image_text_snippet_type_41" -> ImageTextType41ListToken().type
      "image_text_snippet_type_42" -> ImageTextType42ListToken().type
      "image_text_snippet_type_43" -> ImageTextType43ListToken().type
      "snippet_header_type_2" -> SectionHeaderType4Data::class.java
      "info_rail_type_1" -> VallaVoSnippetDataType1::class.java
      "info_rail_type_2" -> VallaVoType2ListType().type
      "res_unrated_orders_snippet" -> AppBridgeHolder.bridge?.getTypeFor("v2_image_text_snippet_type_4")
      "footer_snippet_type_1" -> FooterType1Token().type
      "tab_snippet_type_1" -> TabsResponseData::class.java
      "tab_snippet_type_3" -> TabType3TypeToken().type
      "error_card_type_1" -> ErrorType1Data::class.java
      "share_snippet_type_1" -> ShareType1Token().type
      "rest_card_type_1", "rest_card_type_2" -> SimpleRestaurantCardType1::class.java
      else -> null
    }
    // type is null for a missing or unmatched snippet type, and also when a bridge-backed branch
    // finds no bridge, because the safe call then yields null. Some keys share a target.
    // feed_snippet_type_8 asks the bridge for feed_snippet_type_10's type, and
    // res_unrated_orders_snippet asks for v2_image_text_snippet_type_4's.
    // plan_widget_snippet_type_1 and view_pager_type_2 both use ViewPagerType2Token.
    // restaurant_card, rest_card_type_1 and rest_card_type_2 all give SimpleRestaurantCardType1.
    // Since when takes the first matching branch, adding a key already listed changes nothing.
    if(type!= null){
      // Payload sits under "data", else under the snippet type as sent
      val data = AppBridgeHolder.bridge?.gson?.fromJson<Any>(dataJObj?.get("data") ?: dataJObj?.get(snippet), type)
      // An explicit "data": null is a JsonNull, not Kotlin null, so the elvis does not fall back
      // to the snippet-type key, and Gson turns it into a null payload. If the payload's JSON
      // shape does not fit the chosen type, for example an object where a list type expects an
      // array, Gson throws JsonSyntaxException, which leaves deserialize uncaught. The payload is
      // typed as Any, so callers cast it to the class chosen above.
      return SnippetResponseData(id, layoutData, data, snippetConfig)
    }
    // This is the fallback for unknown or missing types. It keeps id, layoutData and
    // snippetConfig, so a caller can still read the sent snippet type and its config, while the
    // payload is null. A recognised type whose payload key is absent also ends with a null
    // payload, but it leaves through the return above, not this one.
    return SnippetResponseData(id, layoutData, null, snippetConfig)
  }
}
