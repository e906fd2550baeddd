package app.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.location.core.LocationController
import app.utils.Prefs
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.nitro.menu.MenuSingleton
import com.library.zomato.ordering.renvilin.UserLoggedInAction
import com.zomato.commons.logging.ZCrashLogger
import okhttp3.FormBody
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * The app's small shared helpers: price and amount text, list copies for clone(), login state,
 * form bodies, sharing, map links and the bundle keys that screens pass to each other.
 */
object CurrencyFormatter {

    const val SAVED_CART_ID_KEY = "saved_cart_id"
    const val PREFERRED_MODE_KEY = "preferred_mode"
    /** The combo list's query string: the deep link router writes it, the combo list reads it. */
    const val QUERY_PARAM_ID = "query_string"
    const val QUERY_STRING_KEY = "query_string"
    const val QUERY_PARAM_KEY = "query"
    const val DEEP_LINK_KEY = "deeplink"
    const val DEEPLINK_PARAMS_KEY = "deeplink_params"
    const val SOURCE_PARAMS_KEY = "source_params"
    const val ADDRESS_REQUEST_CODE = 980

    private const val ACCESS_TOKEN_KEY = "access_token"
    private const val GUEST_UUID_KEY = "guest_uuid"

    /** Shared number formats (grouped, up to two decimals). */
    @JvmField val numberFormat: NumberFormat = newAmountFormat()
    @JvmField val currencyFormat: NumberFormat = numberFormat
    @JvmField val format: NumberFormat = numberFormat
    @JvmField val amountFormat: NumberFormat = numberFormat
    @JvmField val addBookingResult: NumberFormat = numberFormat

    private fun newAmountFormat(): NumberFormat =
        DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US))

    // ---- prices ----

    /** The amount without currency: whole amounts without decimals, others with two. */
    @JvmStatic
    fun formatPriceNumber(price: Number?): String {
        val value = price?.toDouble() ?: 0.0
        val pattern = if (value == Math.rint(value)) "#,##0" else "#,##0.00"
        return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(value)
    }

    /** The amount with its currency before it, or after it when [currencySuffix] is set. */
    @JvmStatic
    fun formatPrice(currency: String?, price: Number?, currencySuffix: Boolean): String {
        val amount = formatPriceNumber(price)
        val symbol = currency ?: ""
        return if (currencySuffix) {
            if (symbol.isEmpty()) amount else "$amount $symbol"
        } else {
            symbol + amount
        }
    }

    @JvmStatic
    fun formatCurrency(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    @JvmStatic
    fun getPriceString(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    @JvmStatic
    fun formatPriceNumber(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    @JvmStatic
    fun formatAmount(currency: String?, amount: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, amount, currencySuffix)

    @JvmStatic
    fun format(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    @JvmStatic
    fun getAppCurrency(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    @JvmStatic
    fun formatWithCurrency(currency: String?, price: Number?, currencySuffix: Boolean): String =
        formatPrice(currency, price, currencySuffix)

    /** Orders two amounts, lowest first. */
    @JvmStatic
    fun compareAmounts(first: Double, second: Double): Int = first.compareTo(second)

    /** Amount format of an input: comma type 1 writes no grouping commas, any other groups by thousands. */
    @JvmStatic
    fun getFormatter(currencyCommaType: Int?): DecimalFormat =
        DecimalFormat(if (currencyCommaType == 1) "0.##" else "#,##0.##", DecimalFormatSymbols(Locale.US))

    // ---- order types ----

    /** The order type whose mode text matches [type], ignoring case; null when none does. */
    @JvmStatic
    fun getOrderType(type: String?): OrderType? =
        type?.let { t -> OrderType.values().firstOrNull { it.deliveryModePickup.equals(t, true) } }

    @JvmStatic
    fun toOrderType(type: String?): OrderType? = getOrderType(type)

    @JvmStatic
    fun parseOrderType(type: String?): OrderType? = getOrderType(type)

    // ---- order lines and the menu's delivery address ----

    /**
     * The order line for a menu item: its id, name, price and tags, and, as groups, the chosen items of its
     * customisation groups. The quantity is the item's own when [addQuantity] is set, else 1. When
     * [filteredSubSlugs] is given, only those of the item's secondary slugs are kept.
     */
    @JvmStatic
    @JvmOverloads
    fun createOrderItem(item: ZMenuItem, addQuantity: Boolean = true, filteredSubSlugs: List<String>? = null): OrderItem {
        val orderItem = OrderItem()
        orderItem.item_id = item.id
        orderItem.item_name = item.name
        orderItem.desc = item.desc
        orderItem.type = item.type
        orderItem.itemType = item.itemType
        orderItem.tax_id = item.taxId
        orderItem.unit_cost = item.price
        orderItem.quantity = if (addQuantity) item.quantity else 1
        orderItem.total_cost = item.price * orderItem.quantity
        orderItem.isVeg = item.isVeg
        orderItem.imageUrl = item.imageUrl
        orderItem.maxQuantity = item.maxQuantity
        orderItem.weight = item.weight
        orderItem.categoryId = item.categoryId
        orderItem.parentMenuName = item.parentMenuName
        orderItem.primarySlug = item.primarySlug
        orderItem.tagSlugs = item.tagSlugs
        orderItem.checkoutTags = item.checkoutTags
        orderItem.secondarySlugs =
            if (filteredSubSlugs == null) item.secondarySlugs else item.secondarySlugs?.filter { it in filteredSubSlugs }
        val groups = ArrayList<OrderGroup>()
        item.groups?.forEach { menuGroup ->
            val chosen = menuGroup.items?.filter { it.isSelected } ?: emptyList()
            if (chosen.isEmpty()) return@forEach
            val group = OrderGroup()
            group.id = menuGroup.id
            group.name = menuGroup.name
            group.label = menuGroup.label
            group.nameSlug = menuGroup.nameSlug
            group.group_metadata = menuGroup.group_metadata
            group.items = ArrayList(chosen.map { createOrderItem(it, addQuantity, filteredSubSlugs) })
            groups.add(group)
        }
        orderItem.groups = groups
        return orderItem
    }

    /** [createOrderItem], keeping the secondary slugs that are among the menu's [foodTags]. */
    @JvmStatic
    fun toOrderItem(item: ZMenuItem, addQuantity: Boolean, foodTags: List<FoodTag>?): OrderItem =
        createOrderItem(item, addQuantity, foodTags?.mapNotNull { it.slug })

    /** The delivery subzone of the address that the menu delivers to, as text; empty without one. */
    @JvmStatic
    fun getDeliverySubzoneId(): String {
        val id = MenuSingleton.instance.userAddress?.deliverySubzoneId ?: 0
        return if (id > 0) id.toString() else ""
    }

    @JvmStatic
    fun getDeliverySubzoneName(): String = MenuSingleton.instance.userAddress?.deliverySubzoneName ?: ""

    /** The name of the app's current location (its entity name); null without one. */
    @JvmStatic
    fun getLocationName(): String? = LocationController.currentLocation?.entityName

    /**
     * Writes the bundle of an order being placed (restaurant id, delivery mode) to the crash log,
     * so that a crash while the order is sent names the order.
     */
    @JvmStatic
    fun attachBundle(bundle: Bundle?) {
        bundle ?: return
        ZCrashLogger.logMessage(bundle.keySet().joinToString(", ", "order: ") { "$it=${bundle.get(it)}" })
    }

    // ---- copies for clone() ----

    /** A new list holding a clone of each element (elements that can't be cloned are kept as they are). */
    @JvmStatic
    fun <T> copyList(list: List<T>?): ArrayList<T>? {
        if (list == null) return null
        val copy = ArrayList<T>(list.size)
        for (item in list) copy.add(cloneItem(item))
        return copy
    }

    @JvmStatic
    fun <T> cloneList(list: List<T>?): ArrayList<T>? = copyList(list)

    @JvmStatic
    fun <T> copyGroups(groups: List<T>?): ArrayList<T>? = copyList(groups)

    @Suppress("UNCHECKED_CAST")
    private fun <T> cloneItem(item: T): T {
        if (item !is Cloneable) return item
        return try {
            item.javaClass.getMethod("clone").invoke(item) as T
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            item
        }
    }

    /** A full copy through serialization; the original comes back if it can't be copied. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> deepCopy(source: T): T {
        if (source !is Serializable) return source
        return try {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(source) }
            ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            source
        }
    }

    // ---- user ----

    /** A user is logged in while an access token is stored. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = !TextUtils.isEmpty(Prefs.getString(ACCESS_TOKEN_KEY, ""))

    @JvmStatic
    fun isLoggedIn(): Boolean = isUserLoggedIn()

    /**
     * Opens the host app's login flow through the SDK delegate; the action that asked for the
     * login is passed on as its source. Without a context nothing opens.
     */
    @JvmStatic
    fun openLogin(activity: Context?, userLogedInAction: UserLoggedInAction) {
        activity ?: return
        OrderSDK.getInstance().sdkDelegate?.launchLoginFlow(activity, Bundle(), userLogedInAction.name)
    }

    /**
     * Opens the host app's restaurant search (its delivery listing) with [bundle]'s keys: the search
     * flag, the delivery location and a restaurant to leave out. Without an activity nothing opens.
     */
    @JvmStatic
    fun openSearch(activity: Activity?, bundle: Bundle) {
        activity ?: return
        OrderSDK.getInstance().sdkDelegate?.launchAddress(activity, bundle)
    }

    @JvmStatic
    fun saveToken(token: String?) {
        Prefs.putString(ACCESS_TOKEN_KEY, token ?: "")
    }

    @JvmStatic
    fun saveGuestUuid(uuid: String?) {
        Prefs.putString(GUEST_UUID_KEY, uuid ?: "")
    }

    /** A guest login is needed first when there is neither a logged-in user nor a guest id. */
    @JvmStatic
    fun isAvailable(): Boolean = !isUserLoggedIn() && TextUtils.isEmpty(Prefs.getString(GUEST_UUID_KEY, ""))

    @JvmStatic
    fun isLoginRequired(): Boolean = isAvailable()

    /** The login details are fetched for a logged-in user. */
    @JvmStatic
    fun shouldFetchLoginDetails(): Boolean = isUserLoggedIn()

    // ---- request bodies ----

    /** A form body builder holding each entry of [params] (null keys and values left out). */
    @JvmStatic
    fun getFormBuilder(params: Map<String, String?>?): FormBody.Builder {
        val builder = FormBody.Builder()
        params?.forEach { (key, value) ->
            if (key != null && value != null) builder.add(key, value)
        }
        return builder
    }

    @JvmStatic
    fun toFormBody(params: Map<String, String?>?): FormBody.Builder = getFormBuilder(params)

    @JvmStatic
    fun buildFormBody(params: Map<String, String?>?): FormBody.Builder = getFormBuilder(params)

    @JvmStatic
    fun getFormBuilderFromHashMap(params: Map<String, String?>?): FormBody.Builder = getFormBuilder(params)

    @JvmStatic
    fun getFormBuilderFrom(params: Map<String, String?>?): FormBody.Builder = getFormBuilder(params)

    // ---- sharing and links ----

    /**
     * Opens the system share sheet with [text], and the image link when given; [chosenTarget], when
     * given, is told which app the user chose (API 22 and above).
     */
    @JvmStatic
    fun shareText(context: Context?, text: String?, imageUrl: String?, chosenTarget: IntentSender?) {
        if (context == null) return
        val message = if (TextUtils.isEmpty(imageUrl)) text ?: "" else "${text ?: ""}\n$imageUrl"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val chooser = if (chosenTarget != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent.createChooser(intent, null, chosenTarget)
        } else {
            Intent.createChooser(intent, null)
        }
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    @JvmStatic
    fun share(context: Context?, text: String?, imageUrl: String?, chosenTarget: IntentSender?) =
        shareText(context, text, imageUrl, chosenTarget)

    @JvmStatic
    fun showShareSheet(context: Context?, text: String?, imageUrl: String?, chosenTarget: IntentSender?) =
        shareText(context, text, imageUrl, chosenTarget)

    @JvmStatic
    fun showShareDialog(context: Context?, text: String?, imageUrl: String?, chosenTarget: IntentSender?) =
        shareText(context, text, imageUrl, chosenTarget)

    /** Opens the web address [url] in a browser; the other arguments are not used. */
    @JvmStatic
    fun openUrl(context: Context?, url: String?, imageUrl: String?, subject: String?) {
        if (context == null || TextUtils.isEmpty(url)) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /** A maps link to the given point. */
    @JvmStatic
    fun getMapsUri(latitude: Double, longitude: Double): Uri =
        Uri.parse("https://maps.google.com/maps?daddr=$latitude,$longitude")

    @JvmStatic
    fun buildMapUri(latitude: Double, longitude: Double): Uri = getMapsUri(latitude, longitude)

    // ---- screen helpers ----

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        if (context == null || TextUtils.isEmpty(message)) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The runs of exactly [length] digits in [message], in order (an OTP from an SMS). */
    @JvmStatic
    fun extractNumbers(message: String?, length: Int): List<String> {
        val found = ArrayList<String>()
        if (message == null) return found
        val matcher = Pattern.compile("(?<!\\d)\\d{$length}(?!\\d)").matcher(message)
        while (matcher.find()) found.add(matcher.group())
        return found
    }

    @JvmStatic
    fun extractOtpCodes(message: String?, length: Int): List<String> = extractNumbers(message, length)

    /** The country that the app is set to, as the settings store keeps it (0 when none is set). */
    @JvmStatic
    fun getCountryId(): Int = Prefs.getInt("country_id", 0)

    /** The city that the app is set to, as the settings store keeps it (0 when none is set). */
    @JvmStatic
    fun getCityId(): Int = Prefs.getInt("city_id", 0)

    /** Whether a cart sets the payment SDK up with the payment data of its page; a stored setting, on unless turned off. */
    fun isPaymentSdkSetupEnabled(): Boolean = Prefs.getBoolean("payment_sdk_setup_enabled", true)

    /** The ISO code of the device locale's currency; empty when the locale names no country. */
    @JvmStatic
    fun getCurrencyCode(): String = try {
        java.util.Currency.getInstance(Locale.getDefault()).currencyCode
    } catch (e: IllegalArgumentException) {
        ""
    }

    /** An order's tab (its order page) was opened after the order was placed. */
    @JvmStatic
    fun trackTabOpened(context: Context?, tabId: String?) {
        app.analytics.AnalyticsTracker.trackEvent(app.analytics2.AnalyticsEvent.create("O2TabOpened", tabId ?: ""))
    }

    /**
     * The order line that a combo row describes: [createOrderItem] with the item's own quantity when
     * [addQuantity] is set; [withChoices] keeps the chosen items of its groups, else the line has none.
     */
    @JvmStatic
    fun buildItemDetails(item: ZMenuItem, addQuantity: Boolean, withChoices: Boolean, filteredSubSlugs: List<String>?): OrderItem {
        val orderItem = createOrderItem(item, addQuantity, filteredSubSlugs)
        if (!withChoices) orderItem.groups = ArrayList()
        return orderItem
    }

    /** The chosen items of an order line, group by group, joined with ", " ("2 x Coke" for a quantity above 1). */
    @JvmStatic
    fun joinItemDetails(orderItem: OrderItem?): String =
        orderItem?.groups.orEmpty().flatMap { it.items.orEmpty() }
            .joinToString(", ") { if (it.quantity > 1) "${it.quantity} x ${it.item_name}" else it.item_name.orEmpty() }
}
