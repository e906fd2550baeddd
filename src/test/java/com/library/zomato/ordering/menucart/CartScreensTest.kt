/*
 * Robolectric tests cover two screens the cart opens: the promo list and the delivery
 * instructions. The promo tests run `MenuCartNavigatorImplOpenPromoActivityClosure` on a bare
 * `FragmentActivity` host with a `PromoActivityIntentModel` in a bundle. They then launch
 * `PromoActivity` from the intent that host started for a result. `ServedApi` answers paths with
 * the companion's JSON and records requests, and its `waitFor` polls until a value is non-null.
 * Each `ServedApi` is closed by `use`, and each launched screen is destroyed in `finally`, even
 * when an assertion fails.
 */
package com.library.zomato.ordering.menucart

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import com.application.zomato.ServedApi
import com.library.zomato.ordering.R
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImplOpenPromoActivityClosure
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens the cart opens: the promo list and the delivery instructions. */
@RunWith(RobolectricTestRunner::class)
class CartScreensTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePromoListOpensForTheCartsRestaurantAndShowsNoPromosWhenNoneCome() {
        // A plain host activity is enough here: the closure only needs something that can start an
        // activity for a result.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `resId` 31 and `paymentId` "pm-1" are the values checked on the opened screen and in the
        // promo request.
        val model = PromoActivityIntentModel(resId = 31, paymentId = "pm-1", paymentMode = "delivery", paymentMethodType = "card")
        MenuCartNavigatorImplOpenPromoActivityClosure(Bundle().apply {
            putSerializable(PromoActivityIntentModel.PROMO_INIT_MODEL_INTENT_KEY, model)
        }).invoke(host)
        val started = shadowOf(host).nextStartedActivityForResult
        // The promo list is started for a result with request code 103, the code under which its
        // chosen promo comes back.
        assertEquals(103, started.requestCode)

        // Built from the captured intent, so the screen's `resId` and `paymentMethodId` can only
        // have come through that intent.
        val activity = Robolectric.buildActivity(PromoActivity::class.java, started.intent).setup().get()
        assertEquals(31, activity.resId)
        assertEquals("pm-1", activity.paymentMethodId)
        // Calls `showPromos` directly with no served answer. A null list shows the empty state:
        // the no-promos view visible and the list gone.
        activity.showPromos(null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_promos)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.promo_recycler_view)!!.visibility)

        // With no promo chosen, back finishes the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePromoListShowsTheServedPromosAndApplyingOneReturnsItsCode() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = PromoActivityIntentModel(resId = 31, paymentId = "pm-1", paymentMode = "delivery", paymentMethodType = "card")
        MenuCartNavigatorImplOpenPromoActivityClosure(Bundle().apply {
            putSerializable(PromoActivityIntentModel.PROMO_INIT_MODEL_INTENT_KEY, model)
        }).invoke(host)
        // Only `order/promo` is answered, with two vouchers in the order Flat fifty, then Free
        // dessert.
        ServedApi(mapOf("order/promo" to PROMOS)).use { api ->
            val screen = Robolectric.buildActivity(PromoActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
            val activity = screen.get()
            try {
                // `findViewsWithText` with `FIND_VIEWS_WITH_TEXT` matches case-insensitively on
                // contained text. The shown and non-zero-height filter keeps only rows that are on
                // screen and laid out.
                fun shown(text: String) = ArrayList<View>().also {
                    activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown && it.height > 0 }
                api.waitFor { shown("Flat fifty").firstOrNull() }
                // The second is below the first: the user scrolls to it.
                val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.promo_recycler_view)!!
                // Scrolls to the last adapter position, so the lower voucher's row gets bound and
                // laid out.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                val second = api.waitFor { shown("Free dessert").firstOrNull() }
                // `single` also requires that exactly one promo request was sent, and it must
                // carry the model's restaurant id.
                assertTrue(api.requests.single { it.contains("order/promo") }.contains("res_id=31"))
                // The nearest ancestor that holds an apply button is Free dessert's row, so the
                // click applies that voucher and not Flat fifty.
                val row = generateSequence(second) { it.parent as? View }.first { it.findViewById<View>(R.id.apply_button) != null }
                row.findViewById<View>(R.id.apply_button)!!.performClick()
                // `takeIf` yields null until the screen is finishing, so the wait polls until
                // applying ends the screen.
                api.waitFor { activity.isFinishing.takeIf { it } }
                assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
                // "SWEET" is Free dessert's `voucher_code` in `PROMOS`, returned under the
                // "promocode" extra.
                assertEquals("SWEET", shadowOf(activity).resultIntent.getStringExtra("promocode"))
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    /** A served promo with terms and a know-more text but no subtitle still shows its title on the promo list. */
    @Test
    fun aPromoWithTermsButNoSubtitleStillShowsItsTitle() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = PromoActivityIntentModel(resId = 31, paymentId = "pm-1", paymentMode = "delivery", paymentMethodType = "card")
        MenuCartNavigatorImplOpenPromoActivityClosure(Bundle().apply {
            putSerializable(PromoActivityIntentModel.PROMO_INIT_MODEL_INTENT_KEY, model)
        }).invoke(host)
        // `NO_SUBTITLE_PROMO` has terms and a know-more text but no `sub_title`.
        ServedApi(mapOf("order/promo" to NO_SUBTITLE_PROMO)).use { api ->
            val screen = Robolectric.buildActivity(PromoActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
            val activity = screen.get()
            try {
                // Passes once the voucher's title is laid out on screen, with a height above zero.
                api.waitFor { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Free delivery", View.FIND_VIEWS_WITH_TEXT) }
                    .firstOrNull { it.isShown && it.height > 0 } }
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    /** A served snippet with a layout type but no snippet type does not stop the promos beside it from showing. */
    @Test
    fun aSnippetWithoutSnippetTypeStillLetsThePromosShow() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = PromoActivityIntentModel(resId = 31, paymentId = "pm-1", paymentMode = "delivery", paymentMethodType = "card")
        MenuCartNavigatorImplOpenPromoActivityClosure(Bundle().apply {
            putSerializable(PromoActivityIntentModel.PROMO_INIT_MODEL_INTENT_KEY, model)
        }).invoke(host)
        ServedApi(mapOf("order/promo" to UNTYPED_SNIPPET_PROMO)).use { api ->
            val screen = Robolectric.buildActivity(PromoActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
            val activity = screen.get()
            try {
                // The answer holds an untyped snippet before the vouchers, and the wait below
                // checks the vouchers still show after it.
                screen.setup()
                api.waitFor { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Flat fifty", View.FIND_VIEWS_WITH_TEXT) }
                    .firstOrNull { it.isShown && it.height > 0 } }
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    @Test
    fun theInstructionsPageHandsTheAddressToItsFragment() {
        // The screen gets only the address id, its source and empty postback params, as extras.
        val intent = Intent(app, DeliveryInstructionActivity::class.java).putExtras(Bundle().apply {
            putString("address_id", "a-5")
            putString("source", "address_book")
            putString("delivery_postback_params", "{}")
        })
        val activity = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup().get()
        // The fragment is looked up in the container view, so this checks what the activity placed
        // there.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is InstructionsFragment)
        // The arguments must carry the same address id and source the activity received.
        assertEquals("a-5", fragment!!.requireArguments().getString("address_id"))
        assertEquals("address_book", fragment.requireArguments().getString("source"))
    }

    /** A served bottom button whose action is an api call with a url but no post_params sends that call when tapped. */
    @Test
    fun theInstructionsButtonWithAnApiCallAndNoParamsSendsTheCall() {
        val intent = Intent(app, DeliveryInstructionActivity::class.java).putExtras(Bundle().apply {
            putString("address_id", "a-5")
            putString("source", "address_book")
            putString("delivery_postback_params", "{}")
        })
        // The suggestions answer supplies the bottom button. The save endpoint answers success, so
        // the tapped call gets a reply.
        ServedApi(mapOf("order/get_delivery_suggestions" to API_BUTTON_INSTRUCTIONS, "order/save_instructions" to """{"status":"success"}""")).use { api ->
            val screen = Robolectric.buildActivity(DeliveryInstructionActivity::class.java, intent).setup()
            try {
                // Waits for the button to be both shown and enabled, since tapping before either
                // could send nothing.
                val button = api.waitFor {
                    screen.get().findViewById<View>(R.id.buttonContainer)?.takeIf { it.isShown && it.isEnabled }
                }
                button.performClick()
                // Returns the recorded save request, once one exists.
                val sent = api.waitFor { api.requests.firstOrNull { it.contains("order/save_instructions") } }
                // The call carries the screen's form values as its body.
                assertTrue(sent, sent.contains("\"additional_instructions\""))
            } finally {
                runCatching { screen.pause().stop().destroy() }
            }
        }
    }

    private companion object {
        /**
         * The click action is an api call with a `url` and no `post_params`.
         */
        const val API_BUTTON_INSTRUCTIONS = """{"response":{"bottom_button":{"text":"Save instructions",
            "click_action":{"type":"api","api":{"url":"order/save_instructions"}}}}}"""
        /**
         * The first result has a layout type but no snippet type; the voucher beside it is the one
         * the test expects to show.
         */
        const val UNTYPED_SNIPPET_PROMO = """{"results":[{"layout_config":{"layout_type":"grid"}}],
            "vouchers":{"data":[{"title":"Offers for you","is_valid":1,"vouchers":[
            {"title":"Flat fifty","sub_title":"On orders above 200","voucher_code":"FLAT50","apply_text":"Apply","is_enabled":true}]}]}}"""
        /**
         * Flat fifty comes first and Free dessert second, which is why the test scrolls before it
         * can find Free dessert.
         */
        const val PROMOS = """{"vouchers":{"data":[{"title":"Offers for you","is_valid":1,"vouchers":[
            {"title":"Flat fifty","sub_title":"On orders above 200","voucher_code":"FLAT50","apply_text":"Apply","is_enabled":true},
            {"title":"Free dessert","sub_title":"With any main","voucher_code":"SWEET","apply_text":"Apply","is_enabled":true}]}]}}"""
        /**
         * No `sub_title` here, only terms and a know-more text, alongside the title.
         */
        const val NO_SUBTITLE_PROMO = """{"vouchers":{"data":[{"title":"Offers for you","is_valid":1,"vouchers":[
            {"title":"Free delivery","voucher_code":"FREEDEL","apply_text":"Apply","is_enabled":true,
             "know_more_text":"Know more","terms":["Valid once per user"]}]}]}}"""
    }
}
