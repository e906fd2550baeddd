/*
 * Implements AppBridge as a singleton that answers requests with app-side services: resource text
 * and drawables, rich-text formatting, image URL sizing, boolean preference flags, analytics
 * events, crash logging, toasts and device or server identity values. Its largest parts are two
 * lookup tables, getTypeFor and resolveType. They turn a layout type or action type string into a
 * Gson Type, so a JSON payload can be read into the matching data class; any unknown key gives
 * null. The object declares no backing fields. Every property is a getter that asks its helper
 * again on each read, so values follow changes in locale, config or preferences.
 */
package app.action.types

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.analytics2.AnalyticsEvent
import app.animation.AnimationHelper
import app.core.json.AppBridge
import app.core.json.TrackingHandler
import app.network.ResponseParser
import app.snippet.types.DashedUnderlineConfig
import app.cytania.analytics.CytaNiaAnalytics
import app.spans.RichTextFormatter
import app.uikit.TrackingHelper
import app.ui.snippet.listener.ViewportSize
import app.utils.Prefs
import app.utils.ZImageUtils
import app.network.AppConfig2
import app.network.NetworkHeaders
import android.widget.Toast
import app.utils.ResourceUtils
import com.google.gson.Gson
import com.zomato.commons.logging.ZCrashLogger
import java.lang.reflect.Type
import java.util.Locale

/**
 * Implementation of [AppBridge] backed by the app's resources, preferences,
 * analytics and Gson type tokens.
 */
object ActionBridge : AppBridge {
    /**
     * Read from the response parser's shared instance on every access and never cached here, so
     * callers always get whatever Gson the parser holds at that moment.
     */
    override val gson: Gson get() = ResponseParser.gson

    /**
     * Computed from the default locale on every read, so a runtime locale change shows up on the
     * next access; yields the lowercase language code, such as "en".
     */
    override val language: String get() = Locale.getDefault().language

    /**
     * Returns the id of a string-array resource as-is, without loading the array.
     */
    fun getDefaultResId(): Int = com.application.zomato.R.array.safety_shimmer_phrases_array

    /**
     * This getter and the three after it each resolve a fixed string resource on every call; none
     * of the texts is cached in this object.
     */
    override fun getFollowSelectedText(): String = ResourceUtils.getString(com.application.zomato.R.string.toggle_text_follow_selected)

    override fun getFollowUnselectedText(): String = ResourceUtils.getString(com.application.zomato.R.string.toggle_text_follow_unselected)

    override fun getSomethingWentWrongText(): String = ResourceUtils.getString(com.application.zomato.R.string.something_went_wrong_generic)

    override fun getRetryText(): String = ResourceUtils.getString(com.application.zomato.R.string.retry)


    /**
     * Returns the same fixed key string on every call.
     */
    fun getFirstVariableKey(): String = "var1"

    /**
     * Picks a formatter path from what the caller supplies. Null or empty html gives an empty
     * CharSequence. A missing context uses the context-free formatter. With a context,
     * parserVersion chooses between the styled formatter and the older two-call path. For example,
     * parserVersion 2 with a context goes to formatWithStyle, while null or 1 goes to
     * setUnderlineStyle followed by format.
     */
    override fun buildStyledText(
        html: String?,
        isLight: Boolean?,
        context: Context?,
        parserVersion: Int?,
        dashedUnderlineConfig: DashedUnderlineConfig?,
    ): CharSequence {
        val styledText = html
        // Null and empty input share one outcome: no formatter is called and "" is returned.
        return if (styledText != null && styledText.isNotEmpty()) {
            if (context == null) {
                // Without a context, isLight, parserVersion and dashedUnderlineConfig are all
                // ignored, and the text is formatted with the light flag fixed at false.
                RichTextFormatter.format(styledText, false)
            } else {
                // Any version other than null or 1 (for example 0 or 2) selects formatWithStyle;
                // null is handled the same as 1.
                if (parserVersion != null && parserVersion != 1) {
                    // The underline config is passed here as an argument, and this branch makes no
                    // setUnderlineStyle call.
                    RichTextFormatter.formatWithStyle(
                        styledText,
                        isLight ?: false,
                        context,
                        parserVersion,
                        dashedUnderlineConfig,
                    )
                } else {
                    // On this path the underline config, even a null one, is handed over in a
                    // separate call made just before format, not as an argument to it.
                    RichTextFormatter.setUnderlineStyle(dashedUnderlineConfig)
                    // A null isLight falls back to false, as in the formatWithStyle branch.
                    RichTextFormatter.format(styledText, isLight ?: false, context)
                }
            }
        } else {
            ""
        }
    }

    /**
     * This lookup and the three below pass the resource id straight to ResourceUtils with no
     * checks of their own; getOptionalColor passes on whatever nullable color comes back.
     */
    override fun getDrawable(resId: Int): Drawable? = ResourceUtils.getDrawable(resId)

    override fun getString(resId: Int): String = ResourceUtils.getString(resId)

    override fun getDimensionPx(resId: Int): Int = ResourceUtils.getDimensionPixelOffset(resId)

    override fun getOptionalColor(resId: Int): Int? = ResourceUtils.getColor(resId)

    /**
     * Runs a scale animation on the view through the AnimationHelper instance, which is obtained
     * with a null argument; the numeric arguments are fixed, so every call animates the same way.
     * trackView routes here.
     */
    fun playClickAnimation(view: View) {
        AnimationHelper.getInstance(null).scaleAnimate(view, 100L, 0.7f, 0.2f, 0.1f)
    }

    /**
     * Passes amount to ZImageUtils.getProportionalImageUrl only when it is non-empty and source
     * has both dimensions set to something other than Int.MIN_VALUE. In every other case the input
     * comes back unchanged, so null stays null and "" stays "". For example, with viewportWidth
     * 300 and viewportHeight 200 the call becomes getProportionalImageUrl(amount, 200, 300).
     */
    override fun formatWithSource(amount: String?, source: ViewportSize?): String? {
        val formattedAmount = amount
        val viewportSize = source
        return if (!formattedAmount.isNullOrEmpty() && viewportSize != null && viewportSize.viewportWidth != Int.MIN_VALUE && viewportSize.viewportHeight != Int.MIN_VALUE) {
            // Height is passed before width, the reverse of the order in which the two fields are
            // checked above.
            ZImageUtils.getProportionalImageUrl(formattedAmount, viewportSize.viewportHeight, viewportSize.viewportWidth)
        } else {
            formattedAmount
        }
    }

    /**
     * getFlag and setFlag go through the same Prefs store with the caller's key unchanged, so both
     * address one entry for a given key; defaultValue is handed to Prefs as given.
     */
    override fun getFlag(key: String, defaultValue: Boolean): Boolean = Prefs.getBoolean(key, defaultValue)

    override fun setFlag(key: String, value: Boolean) {
        Prefs.putBoolean(key, value)
    }

    /**
     * Builds and sends one analytics event: ename becomes the event name and vars fill its
     * variables in list order. The first five values go to the fixed fields variable1 to
     * variable5. Any later value goes through putVariable with its zero-based list index, so a
     * seven-item list sends items six and seven as putVariable(5, …) and putVariable(6, …). An
     * empty list still sends an event that carries only its name.
     */
    override fun setStringList(ename: String, vars: List<String>) {
        val event = AnalyticsEvent.builder()
        event.eventName = ename
        for (i in vars.indices) {
            val value = vars[i]
            // Index 0 fills variable1, so each fixed field number is the list index plus one.
            when (i) {
                0 -> event.variable1 = value
                1 -> event.variable2 = value
                2 -> event.variable3 = value
                3 -> event.variable4 = value
                4 -> event.variable5 = value
                else -> event.putVariable(i, value)
            }
        }
        // Called exactly once per call, after every variable has been set.
        event.send()
    }

    /**
     * Maps a layout type key to the Gson Type of its data model, or to null for any key not
     * listed. Matching is exact and case-sensitive, and each call builds a new TypeToken.
     * feed_snippet_type_8 and feed_snippet_type_10 share HorizontalButtonsSnippetToken. The outer
     * when handles only the first two keys and sends everything else to the inner table, so a key
     * in either table resolves the same way.
     */
    override fun getTypeFor(layoutType: String): Type? {
        val type = layoutType
        return when (type) {
            "timeline_type_2" -> TimelineDataType2Token().type
            "res_unrated_orders_snippet" -> DeliveryOrderItemListToken().type
            else -> when (type) {
                "feed_snippet_type_4" -> FeedSnippetType4DataToken().type
                "feed_snippet_type_3" -> FeedSnippetType3DataToken().type
                "feed_post_type_1" -> FeedPostDataToken().type
                "feed_snippet_type_12" -> FeedSnippetType12DataToken().type
                "feed_snippet_type_11" -> FeedSnippetType11DataToken().type
                "feed_snippet_type_9" -> FeedSnippetType9DataToken().type
                "feed_snippet_type_8", "feed_snippet_type_10" -> HorizontalButtonsSnippetToken().type
                "feed_snippet_type_7" -> ImageCollageSnippetDataToken().type
                "feed_snippet_type_6" -> TruncatedTextSnippetDataToken().type
                "feed_snippet_type_5" -> HorizontalTagsSnippetDataToken().type
                "feed_snippet_type_1" -> FeedSnippetType1ItemListToken().type
                else -> null
            }
        }
    }

    /**
     * Maps an action type key to the Gson Type of its payload model, or to null for any key not
     * listed; matching is exact and case-sensitive, and each call builds a new TypeToken. Several
     * keys share one token: share and share_ticket_galvotro both give ShareActionDataToken, and
     * like, unlike, follow_user and unfollow_user all give FeedLikeFollowClickActionToken. If a
     * key were listed twice, only its first branch would take effect, because when stops at the
     * first match.
     */
    override fun resolveType(type: String): Type? {
        // For save_quick_links the result is the plain Object type, so Gson produces generic maps,
        // lists, strings, numbers or booleans instead of a model class.
        return when (type) {
            "open_generic_listing_page" -> OpenValdaLorPageActionToken().type
            "open_generic_bottom_sheet" -> WelveTroDataToken().type
            "open_app_rating" -> OpenAppRatingActionToken().type
            "open_rider_rating_bottomsheet" -> WelveTroDataSecondToken().type
            "api_call_with_state" -> ApiActionDataWithStateToken().type
            "api_call_on_tap" -> ApiCallActionToken().type
            "bookmark_res" -> BookmarkActionDataToken().type
            "open_generic_sticky_listing" -> OpenGenericStickyPageActionToken().type
            "open_offer_wall" -> ObjectTypeToken().type
            "default_delivery_instruction" -> DeliveryInstructionActionAltToken().type
            "delivery_instruction" -> DeliveryInstructionActionToken().type
            "next_page_data_daily_menu" -> DailyMenuItemListToken().type
            "next_page_data_fire_safety" -> FireSafetyActionDataToken().type
            "open_crystal_with_delivery_rating" -> CrystalDeliveryRatingClickActionDataToken().type
            "next_page_data_single_serve_cart" -> SingleServeCartDataModelToken().type
            "call_crystal_actions_api" -> CrystalActionApiDataToken().type
            "dine_open_cart" -> DineOpenCartActionDataToken().type
            "dine_select_tip" -> DineSelectTipActionDataToken().type
            "open_gold_plan_page" -> GoldPlanPageActionDataToken().type
            "open_pro_plan_page" -> GoldPlanPageActionAltToken().type
            "next_page_data_select_payment_method" -> NextPageDataSelectPaymentMethodToken().type
            "open_scratch_card" -> ScratchCardDetailDataToken().type
            "scroll_to_snippet" -> ScrollToItemActionDataToken().type
            "scroll_to_reviews" -> ScrollToReviewsDataToken().type
            "download_and_share" -> DownloadAndShareToken().type
            "custom_timings" -> RestaurantHeaderTimingsDataToken().type
            "dining_order_option" -> DineRefreshCartActionDataToken().type
            "refresh_pages" -> RefreshPagesDataListToken().type
            "add_item_to_menu" -> DishSearchCartToken().type
            "add_instructions" -> InstructionsDataWrapperToken().type
            "next_page_data_healthy" -> HealthyNextPageToken().type
            "next_page_data_brunch" -> BrunchActionDataToken().type
            "open_category_quick_link_menu_page" -> OpenCategorySwitcherMenuPageToken().type
            "remove_from_collection" -> RemoveFromCollectionActionDataToken().type
            "remove_cart_cod_customization" -> DeliveryInstructionActionSecondToken().type
            "open_search" -> OpenSearchClickActionDataToken().type
            "open_map" -> MapActionDataToken().type
            "url_in_browser" -> UrlBrowserActionDataToken().type
            "show_snippet_popup" -> GenericDialogToken().type
            "cancel_ticket_galvotro" -> TicketCancelActionDataToken().type
            "share_ticket_galvotro" -> ShareActionDataToken().type
            "share" -> ShareActionDataToken().type
            "custom_alert_type_1" -> DineCheckoutCartPopupDataToken().type
            "custom_alert_v2" -> CustomAlertV2ActionDataToken().type
            "custom_alert" -> AlertDataToken().type
            "cancel_gold_membership" -> ActionWrapperAToken().type
            "submit_feedback" -> ActionWrapperCToken().type
            "auth" -> AuthActionDataToken().type
            "remove_cart_promo" -> ObjectTypeAltToken().type
            "dine_next_clear_local_cart" -> DeeplinkActionDataToken().type
            "remove_bookmark" -> RemoveBookmarkActionDataToken().type
            "remove_collection" -> RemoveCollectionActionDataToken().type
            "tooltip" -> TooltipActionDataToken().type
            "rate_dish" -> RateDishActionToken().type
            "dismiss_page" -> ActionItemDataToken().type
            "alert" -> AlertActionDataToken().type
            "next_page_action_sheet_data" -> NextPageActionSheetDataToken().type
            "update_action_button" -> ButtonDataToken().type
            "change_app_location" -> ChangeAppLocationDataToken().type
            "edit_address" -> PredictedAddressClickToken().type
            "open_input_bottom_sheet" -> InputBottomSheetDataToken().type
            "open_promo_list" -> OpenPromoPageDataToken().type
            "signup_galvotro" -> GalvotroSignupActionDataToken().type
            "remove_promo" -> RemovePromoToken().type
            "upload_address" -> UploadAddressDataToken().type
            "save_address" -> SaveAddressActionDataToken().type
            "copy_to_clipboard" -> CopyToClipboardDataToken().type
            "save_quick_links" -> ObjectToken().type
            "api_call_multi_action" -> APICallMultiActionDataToken().type
            "add_res_photo" -> RestaurantAddPhotoDataToken().type
            "next_page_red_membership_refund_info" -> GoldRefundInfoNextPageActionDataToken().type
            "update_section_visibility" -> UpdateSectionVisibilityActionToken().type
            "open_filter" -> FilterActionDataToken().type
            "cart_galvotro" -> GalvotroCartActionDataToken().type
            "open_gallery" -> OpenGalleryActionDataToken().type
            "cart" -> CartRefreshPageToken().type
            "like" -> FeedLikeFollowClickActionToken().type
            "unlike" -> FeedLikeFollowClickActionToken().type
            "o2_buy_pro_result" -> ProBuyProResultToken().type
            "follow_user" -> FeedLikeFollowClickActionToken().type
            "unfollow_user" -> FeedLikeFollowClickActionToken().type
            "edition" -> EditionRefreshPagesToken().type
            "deeplink" -> DeeplinkActionDataAltToken().type
            "zcredit_action" -> ZCreditActionToken().type
            "refresh_sub_tabs" -> RefreshSubTabsToken().type
            "save_to_collection" -> SaveToCollectionActionDataToken().type
            "save_to_collection_view" -> SaveBookmarkCollectionModalDataToken().type
            "open_res_gallery" -> RestaurantOpenGalleryDataToken().type
            "open_tab" -> OpenTabToken().type
            "orp" -> OrpRefreshPageToken().type
            "refresh_tabs" -> UpdateLocationClickActionDataToken().type
            "api" -> ApiActionDataToken().type
            "call" -> CallActionToken().type
            "mask_call" -> MaskCallActionToken().type
            "create_collection_and_perform_action" -> CreateCollectionActionDataToken().type
            "apply_promo" -> ApplyPromoToken().type
            "delete_all_in_collection" -> RemoveAllInCollectionActionDataToken().type
            "gold_rating" -> LorneVioGoldRatingActionDataToken().type
            "change_payment_and_place_order" -> PaymentsDataWrapperToken().type
            "show_generic_popup_item" -> PopupObjectToken().type
            "delete_id_proof" -> ResponseWrapperToken().type
            "open_suggested_order_items" -> DessertSuperAddOnDataToken().type
            "clear_scheduling_slot" -> ApiCallActionDataSecondToken().type
            "next_page_create_bookmark_collection_data" -> NextPageBookmarkCollectionDataToken().type
            "gdp_refresh_cart" -> LorneVioRefreshCartToken().type
            "post_order_review" -> PostOrderReviewActionDataToken().type
            "dine_close_cart" -> DineCloseCartActionDataToken().type
            "dine_add_tip" -> DineAddTipActionDataToken().type
            "restaurant" -> RestaurantPageRefreshToken().type
            "ratings_popup" -> RatingPopupToken().type
            "open_story_collection" -> OpenStoryClickToken().type
            "next_page_data_bank_offer" -> BankOfferDataToken().type
            "open_time_slot_selector" -> ApiCallActionDataToken().type
            "open_offers_bottom_sheet" -> OffersBottomSheetDataToken().type
            "next_page_data_instruction_suggestion" -> InstructionsFetchResponseToken().type
            "verify_primary_number" -> VerifyPrimaryNumberActionDataToken().type
            "change_scheduling_slot" -> ApiCallActionDataAltToken().type
            "next_page_data_call" -> RestaurantContactNextPageDataToken().type
            "add_delivery_instructions" -> AddDeliveryInstructionActionToken().type
            "open_tabular_bottom_sheet" -> TabularBottomSheetToken().type
            "dote_menu_item_action" -> NutritionMenuItemActionDataToken().type
            "nutrition_menu_item_sheet_action" -> NutritionMenuItemSheetActionDataToken().type
            "show_bottom_prompt" -> LocationPromptToken().type
            "open_app_location_settings" -> LocationSettingsActionToken().type
            "add_item_instructions" -> AddCookingInstructionActionToken().type
            "open_kyc_flow" -> OpenKycFlowActionDataToken().type
            "play_animation" -> AnimationDataToken().type
            "switch_flow" -> SwitchFlowDataToken().type
            "show_toast" -> ToastActionToken().type
            "pro_activation_code_bottom_sheet" -> ProApplyActivationCodeToken().type
            "pro_refresh_cart" -> ProCartRefreshActionDataToken().type
            "update_address_geolocation" -> UpdateAddressGeoLocationDataToken().type
            "dining_refresh_cart" -> DineRefreshCartActionAltToken().type
            "open_tip_cart" -> OpenTipCartActionToken().type
            "toggle_otof_data" -> OtofToggleDataToken().type
            "update_snippet" -> UpdateSnippetActionToken().type
            "show_toast_type_2" -> ToastType2ActionDataToken().type
            else -> null
        }
    }

    override fun log(s: String?) {
        // Intentionally a no-op.
    }

    /**
     * Only one level is unwrapped: a cause that has its own cause is still logged as the direct
     * cause.
     */
    override fun reportError(e: Exception) {
        // Logs the cause, not the exception itself; when there is no cause, the exception itself
        // is passed on.
        ZCrashLogger.logException(e.cause ?: e)
    }

    /**
     * Sends a fixed sneak_peek_impression event with resId, url and videoIndex as given; index is
     * not sent as a number but is first turned into a page type name by
     * CytaNiaAnalytics.pageTypeName.
     */
    fun trackCytaNiaImpression(
        resId: String,
        url: String,
        videoIndex: String,
        index: Int,
    ) {
        CytaNiaAnalytics.trackEvent(
            "sneak_peek_impression",
            resId,
            url,
            videoIndex,
            CytaNiaAnalytics.pageTypeName(index),
        )
    }

    /**
     * Resolved from the app name string resource on every read.
     */
    override val appName: String get() = ResourceUtils.getString(com.application.zomato.R.string.app_name)

    /**
     * Read from the config that AppConfig2 returns for a fixed key; it can be null, as the
     * property type allows.
     */
    override val userAgent: String? get() = AppConfig2.getConfig("Zomato").userAgent

    /**
     * The region code of the default locale, such as "IN", read fresh on each access.
     */
    override val countryCode: String get() = Locale.getDefault().country

    /**
     * The version code, server base URL and device id are each fetched from their helper on every
     * read; none is stored in this object.
     */
    override val versionCode: Int get() = AppConfig2.getVersionCode()

    override val baseUrl: String get() = AppConfig2.getServer()

    override val deviceId: String get() = NetworkHeaders.getAndroidId()

    /** A tapped view answers with the click animation. */
    override fun trackView(view: View) = playClickAnimation(view)

    /** A plain toast of the message (the title and action label have no place in it). */
    override fun showToast(title: String, message: String, actionLabel: String?, duration: Int) {
        // duration goes straight to Toast.makeText, so it takes that API's values such as
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG; the context comes from ResourceUtils, not from
        // the caller.
        Toast.makeText(ResourceUtils.getContext(), message, duration).show()
    }

    /**
     * Returns the shared TrackingHelper instance on each read rather than holding a reference
     * here.
     */
    override val trackingHandler: TrackingHandler get() = TrackingHelper.instance
}
