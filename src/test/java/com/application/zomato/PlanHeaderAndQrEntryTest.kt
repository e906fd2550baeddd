/*
 * Reaches the Pro plan page and the QR scanner the way a phone does: a stored user and a cached
 * place, Splash from the launcher, then the link as an ACTION_VIEW intent to DeepLinkRouter. Each
 * page runs against a ServedApi given its JSON. fromLink() drains the activities the app has
 * started and opens the first one of the wanted type. Tests find views by text with shown(), press
 * them with tap(), let the screen run with settle() and read api.requests to check what was asked.
 * close() tears the screens down and resets the location field and OrderSDK.instance.
 */
package com.application.zomato

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.location2.ZomatoLocationManager
import com.application.zomato.activities.Splash
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.BaseLocationManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Pro plan page's header buttons and the QR scanner's typed table code, each from its link after the start. */
@RunWith(RobolectricTestRunner::class)
class PlanHeaderAndQrEntryTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * Set by fromLink(); close() closes it, so every test must go through fromLink() first.
     */
    private lateinit var api: ServedApi

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.close()
        BaseLocationManager::class.java.getDeclaredField("zomatoLocation").apply { isAccessible = true }.set(ZomatoLocationManager, null)
        // Cleared so an OrderSDK set up during this test isn't carried into the next.
        OrderSDK.instance = null
    }

    /**
     * A null [intent] lets Robolectric build a default one, which is how Splash is opened here.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** A stored user starts the app from the launcher, then opens [link]; the screen of [type] that it starts. */
    private fun <T : Activity> fromLink(link: String, type: Class<T>, answers: Map<String, String>): T {
        api = ServedApi(answers)
        app.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putInt("uid", 7)
            .putString("access_token", "token-7").putString("cached_zomato_location", PLACE).commit()
        val splash = open(Splash::class.java, null)
        // Waits until Splash has started its next screen, so the start has routed before the link
        // arrives.
        api.waitFor { shadowOf(splash).nextStartedActivity }
        open(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Pulls started intents off the application until one names [type], dropping those for
        // other screens; if the queue runs empty first, first() throws.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }
        return open(type, intent)
    }

    /**
     * findViewsWithText matches text that contains [text], ignoring case, and only shown views
     * count; the result is null when none match.
     */
    private fun shown(root: View, text: String): View? =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }

    /** Where a finger on [view] lands: the first clickable view from it up. */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    /** Lets the screen run on for half a second. */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun thePlanHeaderShowsItsBenefitsAndButtonsAndItsLinkButtonStartsTheLink() {
        val page = fromLink("zomato://gold_home?ref=push", ProHomePageActivity::class.java, mapOf("red/homepageV15" to PLAN))
        val root = page.window.decorView
        val join = api.waitFor { shown(root, "Join Pro at Rs 149") }
        for (text in listOf("Free delivery", "Extra discounts", "Have an activation code?")) assertNotNull(text, shown(root, text))
        // Empties the queue of started activities, so the one read after the tap is the tap's own.
        while (shadowOf(page).nextStartedActivity != null) Unit
        tap(join)
        assertEquals("zomato://buy_pro?plan_id=3", api.waitFor { shadowOf(page).nextStartedActivity }.dataString)
    }

    @Test
    fun theActivationCodeButtonOpensItsSheetWhichRefusesAnEmptyCode() {
        val page = fromLink("zomato://gold_home?ref=push", ProHomePageActivity::class.java, mapOf("red/homepageV15" to PLAN))
        tap(api.waitFor { shown(page.window.decorView, "Have an activation code?") })
        // The sheet is found by its tag once it is added, and its view is awaited separately
        // because the view is created after the fragment is added.
        val sheet = api.waitFor { page.supportFragmentManager.findFragmentByTag("ProActivationCodeBottomSheet") as? ProActivationCodeBottomSheet }
        val sheetView = api.waitFor { sheet.view }
        assertNotNull(shown(sheetView, "Enter your activation code"))
        tap(api.waitFor { shown(sheetView, "Apply") })
        settle()
        // no check is asked for: the sheet stays, its button in place of its progress
        assertTrue(api.requests.toString(), api.requests.none { "check_activation_code" in it })
        assertEquals(View.GONE, sheet.progressBar!!.visibility)
        assertTrue(sheet.isAdded && sheet.applyButton!!.isShown)
    }

    /** The scanner from its link, its collapsed sheet tapped: the table code's input fields. */
    private fun typingSheet(): Pair<QrCaptureActivity, List<com.zomato.ui.lib.molecules.ZTextInputField>> {
        // The link names CONTACTLESS_DINING and restaurant 31877; SCAN's collapsed state offers
        // the typing prompt tapped next.
        val scanner = fromLink("zomato://qr_scan?qr_type=CONTACTLESS_DINING&res_id=31877", QrCaptureActivity::class.java, mapOf("zqr/scan_view" to SCAN))
        tap(api.waitFor { shown(scanner.window.decorView, "No camera? Type the table number") })
        // Waits until exactly five input fields exist and all are shown, one for each character of
        // a code such as T4B07.
        return scanner to api.waitFor { scanner.inputFields.takeIf { fields -> fields.size == 5 && fields.all { it.isShown } } }
    }

    @Test
    fun aTypedTableCodeIsPostedOnceItsLastCharacterPressesTheButton() {
        val (_, fields) = typingSheet()
        // each character goes in its own field; the last one presses the sheet's button
        "T4B07".forEachIndexed { i, c -> fields[i].editText!!.setText(c.toString()) }
        // The posted request must carry the five characters joined, with no separator, as
        // scanned_data=T4B07.
        val posted = api.waitFor { api.requests.firstOrNull { "zqr/fetch_qr_data" in it } }
        assertTrue(posted, "scanned_data=T4B07" in posted)
    }

    @Test
    fun aTableCodeOfTheWrongLengthPostsNothing() {
        val (scanner, fields) = typingSheet()
        "T4B".forEachIndexed { i, c -> fields[i].editText!!.setText(c.toString()) }
        // Three characters leave the code short, so the sheet's Continue button is pressed by
        // hand.
        tap(shown(scanner.window.decorView, "Continue")!!)
        settle()
        assertFalse(api.requests.toString(), api.requests.any { "zqr/fetch_qr_data" in it })
        // the sheet stays open for the rest of the code
        assertTrue(fields.all { it.isShown })
    }

    private companion object {
        /**
         * The cached place: Koramangala in Bengaluru, entity 77 of type subzone.
         */
        const val PLACE = """{"entity_id":77,"entity_type":"subzone","entity_name":"Koramangala","display_title":"Koramangala",
            "display_subtitle":"Bengaluru","entity_latitude":12.93,"entity_longitude":77.62,"location_id":31,"city":{"id":4,"name":"Bengaluru"}}"""

        /**
         * Two benefit rows, a join button whose click_action is a deeplink, and an activation-code
         * button whose click_action opens the bottom sheet with its title, Apply button and text
         * field.
         */
        const val PLAN = """{"status":"success","view_type":"plan","header":{
            "middle_container":{"items":[{"title":{"text":"Free delivery"},"subtitle":{"text":"On every order"}},
              {"title":{"text":"Extra discounts"},"subtitle":{"text":"At partner restaurants"}}]},
            "bottom_container":{"title":{"text":"Choose your plan"},
              "button":{"type":"solid","text":"Join Pro at Rs 149","click_action":{"type":"deeplink","deeplink":{"url":"zomato://buy_pro?plan_id=3"}}},
              "button2":{"type":"text","text":"Have an activation code?","click_action":{"type":"pro_activation_code_bottom_sheet",
                "pro_activation_code_bottom_sheet":{"title":{"text":"Enter your activation code"},"button":{"type":"solid","text":"Apply"},
                "text_field":{"placeholder":{"text":"Activation code"}}}}}}},
            "results":[],
            "assisted_buying":{"animation_start_time":3600000,"should_show":true,
              "floating_pill_widget":{"title":{"text":"Need help choosing a plan?"},"subtitle1":{"text":"Talk to our experts"}}}}"""

        /**
         * The collapsed state shows the typing prompt; the expanded state asks for the code in the
         * format XXX-XX and has a Continue button.
         */
        const val SCAN = """{"status":"success","response":{
            "header_data":{"title":{"text":"Scan the table's QR code"}},
            "bottom_sheet":{"states":[
              {"state":"collapsed","collapsed":{"title":{"text":"No camera? Type the table number"},"textfield":{"placeholder":{"text":"Table number"}}}},
              {"state":"expanded","expanded":{"title":{"text":"Enter the code on your table"},"textfield":{"format":"XXX-XX"},"button":{"text":"Continue"}}}]}}}"""
    }
}
