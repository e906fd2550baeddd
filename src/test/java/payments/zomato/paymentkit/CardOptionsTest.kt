/*
 * Builds the payment options page in SELECT mode for an amount of 10 and exercises its card rows
 * without paying. A before/after pair makes sure the payments API service exists, and removes it
 * afterwards only if this test created it. One test clicks an add-card option through the page's
 * view model, follows the card screen it starts, and posts a saved card into the shared live data
 * while the page is stopped. The other test picks rename from a card's menu and opens the rename
 * screen.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Intent
import app.card.livedata.CardAddLiveDataModel
import app.payment.api.PaymentApi
import androidx.lifecycle.ViewModelProvider
import app.payments.methods.CardMenuListener
import app.payments.methods.PaymentOptionsViewModel2
import app.sections.paymentoption.PaymentOption
import app.util3.PaymentsSdkState
import cards.add.CardLiveDataHub
import com.google.gson.GsonBuilder
import com.library.zomato.zcardkit.models.ZomatoCard
import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The payment options list's card rows: adding a card and renaming a saved one (no payment is made). */
@RunWith(RobolectricTestRunner::class)
class CardOptionsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var createdService = false

    @Before
    fun createThePaymentsService() {
        // Remembers whether this run created the service, so the teardown leaves alone a service
        // set up elsewhere.
        createdService = !PaymentsSdkState.isServiceCreated
        // The base URL points at localhost, and the Gson converter reads only @Expose fields.
        if (createdService) PaymentsSdkState.globalService = Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())).build().create(PaymentApi::class.java)
    }

    @After
    fun dropThePaymentsService() {
        // The field is set to null by reflection on a null receiver, as a static field, so a
        // service made by this test does not outlive it.
        if (createdService) PaymentsSdkState::class.java.getDeclaredField("globalService").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns the controller unbuilt, so each test chooses how far to drive the lifecycle.
     */
    private fun optionsPage() = Robolectric.buildActivity(PaymentOptionsActivity::class.java, Intent(app, PaymentOptionsActivity::class.java)
        .putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT).putExtra("payment_method_request", PaymentMethodRequest(amount = "10")))

    /**
     * The first argument, 7, comes back as the request code of the screen the click starts. The
     * action string picks what the click does: "add_card" below, and none for rename.
     */
    private fun option(action: String?, item: Any) = PaymentOption(7, null, "Card", null, null, null, null, null, true,
        PaymentOptionType.CARD, false, action, item)

    @Test
    fun aCardAddedFromTheOptionsListIsTheListsResult() {
        val controller = optionsPage().setup()
        val options = controller.get()
        // ViewModelProvider with the activity as owner returns the page's instance if it already
        // made one of this class, so the click goes through the page's own state.
        ViewModelProvider(options).get(PaymentOptionsViewModel2::class.java).handleOptionClick(option("add_card", Subtype()))
        val cardPage = shadowOf(options).nextStartedActivityForResult
        assertEquals(ZomatoAddCardActivity::class.java.name, cardPage.intent.component!!.className)
        // 7 is the first argument that option() passes.
        assertEquals(7, cardPage.requestCode)
        // the card screen takes typed digits (its presenter exists)
        val addCard = Robolectric.buildActivity(ZomatoAddCardActivity::class.java, cardPage.intent).setup().get()
        addCard.findViewById<ZEditTextFinal>(R.id.edit_text_card_number).viewHolder.editText.setText("4")
        // the card screen reports the card that the server saved; the list returns it when shown again
        controller.pause().stop()
        // Status 200 with card id 41. The page must turn this into a payments ZCard that keeps id
        // 41.
        CardLiveDataHub.addCardLiveData!!.value = CardAddLiveDataModel(200, ZomatoCard().apply { cardId = 41 })
        controller.start().resume()
        assertTrue(options.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(options).resultCode)
        assertEquals(41, (shadowOf(options).resultIntent.getSerializableExtra("saved_card") as ZCard).cardId)
    }

    @Test
    fun renamingASavedCardOpensTheRenameScreenWithItsServiceType() {
        val options = optionsPage().setup().get()
        val card = ZCard().apply { cardId = 41; lastFourDigits = "4242"; cardName = "Work card" }
        // RoboMenuItem carries only the rename id, which is all the listener is given to choose
        // the rename branch.
        CardMenuListener(options, card, option(null, card)).onMenuItemClick(RoboMenuItem(R.id.renamedaction_rename_card))
        val rename = shadowOf(options).nextStartedActivityForResult
        assertEquals(ZomatoRenameCardActivity::class.java.name, rename.intent.component!!.className)
        // Save has its presenter only with the service type
        assertNotNull(Robolectric.buildActivity(ZomatoRenameCardActivity::class.java, rename.intent).setup().get().presenter)
    }
}
