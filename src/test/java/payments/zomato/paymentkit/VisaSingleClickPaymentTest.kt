/*
 * Runs a whole plan purchase through the app's deep link router, with its endpoints answered by a
 * ServedApi built from a path-to-JSON map. open logs a user in through shared preferences, sets up
 * the order SDK and a location, routes a red_cart link and starts the screen the router launched.
 * The test then waits for the saved card on the cart's sheet, taps checkout, starts the page the
 * cart opens and waits for the status answer's greeting. An in-memory AndroidKeyStore provider
 * serves RSA key pairs meanwhile, and close undoes the provider, the screens, the api and the
 * stored location.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.security.KeyPairGeneratorSpec
import android.widget.TextView
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.location.core.LocationController
import app.location2.ZomatoLocationManager
import com.application.zomato.ServedApi
import com.application.zomato.app.ZomatoApp
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The gold cart paid with a saved Visa card whose payment answer carries Visa single click data. */
@RunWith(RobolectricTestRunner::class)
class VisaSingleClickPaymentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller that start builds is kept here so close can pause, stop and destroy it.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private lateinit var api: ServedApi

    /** The device's key store (the host's part), which Robolectric lacks: keys kept in memory under their alias. */
    private class DeviceKeyStore : Provider("AndroidKeyStore", "1", "stand-in") {
        /**
         * Key pairs by alias. Only generateKeyPair adds to this map and only engineDeleteEntry
         * removes from it, because the set-entry methods ignore their input.
         */
        val pairs = HashMap<String, KeyPair>()
        init {
            // Registered as the KeyStore type AndroidKeyStore, so
            // KeyStore.getInstance("AndroidKeyStore") resolves to this provider once it is added.
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", KeyStoreSpi::class.java.name, null, null) {
                override fun newInstance(p: Any?) = object : KeyStoreSpi() {
                    // Loading does nothing, so load(null) succeeds and the map keeps the pairs
                    // generated so far.
                    override fun engineLoad(s: InputStream?, p: CharArray?) {}
                    override fun engineLoad(p: KeyStore.LoadStoreParameter?) {}
                    override fun engineContainsAlias(alias: String) = alias in pairs
                    override fun engineIsKeyEntry(alias: String) = alias in pairs
                    // An entry exists only for a generated pair: its private key plus a
                    // one-certificate chain wrapping the public key. An unknown alias gives null.
                    override fun engineGetEntry(alias: String, p: KeyStore.ProtectionParameter?) =
                        pairs[alias]?.let { KeyStore.PrivateKeyEntry(it.private, arrayOf(Cert(it.public))) }
                    override fun engineGetKey(alias: String, p: CharArray?) = pairs[alias]?.private
                    override fun engineGetCertificateChain(alias: String) = pairs[alias]?.let { arrayOf<Certificate>(Cert(it.public)) }
                    override fun engineAliases() = Collections.enumeration(pairs.keys)
                    override fun engineSize() = pairs.size
                    override fun engineGetCertificate(alias: String) = engineGetCertificateChain(alias)?.first()
                    override fun engineGetCreationDate(alias: String) = null
                    override fun engineSetKeyEntry(a: String, k: Key, p: CharArray?, c: Array<out Certificate>?) {}
                    override fun engineSetKeyEntry(a: String, k: ByteArray, c: Array<out Certificate>?) {}
                    override fun engineSetCertificateEntry(a: String, c: Certificate) {}
                    override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
                    override fun engineIsCertificateEntry(alias: String) = false
                    override fun engineGetCertificateAlias(c: Certificate) = null
                    override fun engineStore(s: OutputStream?, p: CharArray?) {}
                }
            })
            putService(object : Service(this, "KeyPairGenerator", "RSA", KeyPairGeneratorSpi::class.java.name, null, null) {
                override fun newInstance(p: Any?) = object : KeyPairGeneratorSpi() {
                    var alias = ""
                    override fun initialize(size: Int, random: SecureRandom?) {}
                    // The alias comes from a KeyPairGeneratorSpec; any other spec type fails the
                    // cast with ClassCastException.
                    override fun initialize(spec: AlgorithmParameterSpec, random: SecureRandom?) { alias = (spec as KeyPairGeneratorSpec).keystoreAlias }
                    // The pair itself comes from the default RSA generator. Because addProvider
                    // appended this provider last, that lookup resolves to an earlier provider
                    // instead of coming back here. The pair is then stored under the alias from
                    // initialize.
                    override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").genKeyPair().also { pairs[alias] = it }
                }
            })
        }
    }

    /**
     * Wraps a public key so key-store entries can carry a certificate chain. getEncoded returns
     * the key's own encoding, and both verify methods return without doing anything.
     */
    private class Cert(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey() = key
        override fun getEncoded() = key.encoded
        override fun verify(k: PublicKey) {}
        override fun verify(k: PublicKey, p: String) {}
        override fun toString() = "stand-in certificate"
    }

    /**
     * Each test instance adds its own provider when it is built. Security.addProvider returns -1
     * and adds nothing if a provider named AndroidKeyStore is already installed, which is why
     * close removes it by name.
     */
    private val deviceKeys = DeviceKeyStore().also { Security.addProvider(it) }

    @After
    fun close() {
        Security.removeProvider(deviceKeys.name)
        // Screens are torn down newest first. runCatching lets a failure on one screen leave the
        // rest to be destroyed.
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        // The ZomatoLocationManager object's zomatoLocation field is cleared by reflection so a
        // location left from this run is not found by a later test.
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
    }

    /**
     * Lists a view and all its descendants depth first, each parent before its children: a group
     * holding two text views gives the group, then the first, then the second.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The gold cart's sheet. */
    private fun sheet(cart: Activity) =
        ((cart as FragmentActivity).supportFragmentManager.findFragmentByTag("CyraTixFragment") as DialogFragment).dialog!!.window!!.decorView

    /**
     * Only text views currently shown count, so hidden labels never satisfy the waits that search
     * this list.
     */
    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The first clickable view at or above the text a finger touches. */
    private fun tap(root: View, text: String) =
        generateSequence(views(root).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.isClickable }.also { check(it.isEnabled) }.performClick()

    /**
     * The activity class is read from the intent's component name, so any explicit intent a screen
     * launched can be started. The controller is recorded before setup, so it is torn down even if
     * setup throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens += it }.setup().get()

    /**
     * The steps run in this order. First uid 7 and token-7 are committed synchronously to
     * application_settings, then the order SDK is set up, then a location with address id 11 is
     * stored, and last the router gets the link.
     */
    private fun open(link: String): Activity {
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7).putString("access_token", "token-7").commit()
        ZomatoApp.instance.initOrderSdk()
        LocationController.getInstance().updateLocation(ZomatoLocation().apply { addressId = 11 }, "test")
        val router = start(Intent(app, DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        // The router is only a hop: the screen returned is the one it launched with startActivity,
        // built through start.
        return start(shadowOf(router).nextStartedActivity)
    }

    @Test
    fun aCardPaymentWithASingleClickTokenEndsOnTheSuccessPage() {
        api = ServedApi(mapOf(INIT, DEFAULT_CARD, CART, ORDER, STATUS, "sdk/make_payment" to """{"response":{"status":"success",
            "transaction":{"track_id":"t-51","status":"success","vsc_data":{"vsc_token":"token-51"}}}}"""))
        val cart = open("zomato://red_cart?plan_id=51&amount=1490")
        // takeIf yields null until the default card's display_text is among the sheet's shown
        // texts.
        api.waitFor { texts(sheet(cart)).takeIf { "Visa 4242" in it } }
        // The button title comes from the calculate_cart answer; tap's check fails if the
        // clickable view found is disabled.
        tap(sheet(cart), "Pay for 12 months Gold")
        // The token is offered to the single-click store, which keeps it only for an enrolled card (none here).
        val thanks = start(api.waitFor { shadowOf(cart).nextStartedActivity })
        // The awaited text is the greeting_text of the purchase status answer, so seeing it means
        // the thank-you page has read that answer.
        api.waitFor { texts(thanks.window.decorView).takeIf { "Welcome to Gold" in it } }
    }

    private companion object {
        /**
         * Each entry is a Pair of a path and its JSON body, the form mapOf takes in the test.
         */
        val STATUS = "red/purchase_getstatus" to """{"response":{"status":"success","thank_you_page":{"greeting_text":"Welcome to Gold"}}}"""
        val ORDER = "red/purchase_init" to """{"response":{"status":"pending","order_id":"o-51","payments_hash":"h-51"}}"""
        val INIT = "sdk/init" to """{"status":"success"}"""
        /**
         * The preferred method is card 21, whose display_text is the text the test waits for on
         * the sheet.
         */
        val DEFAULT_CARD = "sdk/get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_type":"card",
            "payment_method_id":21,"display_text":"Visa 4242","status":1,"default_payment_object":{"card":{"card_id":21,"type":"Visa",
            "last_four_digits":"4242","card_type":"VISA","status":1,"valid_for_payment":1,"pas_user_id":"u-7"}}}}}"""
        /**
         * The cart answer nests response twice. Its checkout button title is the text the test
         * taps, and its payment data carries amount 1490, matching the link's amount.
         */
        val CART = "red/calculate_cart" to """{"response":{"status":"success","response":{"title":{"text":"Zomato Gold"},
            "checkout_button":{"right_button":{"title":{"text":"Pay for 12 months Gold"}}},
            "payment_sdk_data":{"user_details":{"is_phone_verified":1,"phone":"912345678"},"country_id":1,"amount":"1490",
            "online_payments_flag":"1"}}}}"""
    }
}
