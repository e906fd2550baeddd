/*
 * Checks the add-card screen: the nickname toggles, and how the Pay button reacts to the card
 * number. The second test serves card validation data for one card type and waits for the loading
 * overlay to hide. It then types every field one character at a time through type and watches Pay
 * turn on for a full number and off after one digit is deleted.
 */
package com.library.zomato.zcardkit.views.activities

import android.content.Intent
import android.view.View
import com.application.zomato.ServedApi
import com.library.zomato.zcardkit.R
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZomatoAddCardActivityTest {

    @Test
    fun onlyTheOtherNicknameAsksForAFreeTextName() {
        val activity = Robolectric.buildActivity(ZomatoAddCardActivity::class.java).setup().get()
        val nickname = activity.findViewById<View>(R.id.edit_text_other_nickname)!!

        activity.findViewById<View>(R.id.toggle_button_other)!!.performClick()
        assertEquals(View.VISIBLE, nickname.visibility)

        activity.findViewById<View>(R.id.toggle_button_personal)!!.performClick()
        assertEquals(View.GONE, nickname.visibility)
    }

    /**
     * Appends one character at a time to the editable text, so any text watcher sees each
     * keystroke as typing would, not one whole replacement.
     */
    private fun type(field: ZEditTextFinal, text: String) = text.forEach { field.editableText.append(it) }

    @Test
    fun deletingADigitOfAValidCardNumberDisablesPay() {
        // the card rules the server gives: Visa, 16 digits, Luhn-checked, 3-digit CVV
        val visa = """{"card_type_data":{"display_name":"Visa","image_url":"","format":"(\\d{1,4})(\\d{1,4})?(\\d{1,4})?(\\d{1,4})?",""" +
            """"lengths":[16],"expiry":1,"cvv_length":3,"luhn":true,"regex":"^4"}}"""
        ServedApi(mapOf("payments/get_card_validation_data" to """{"response":{"valid_card_types_data":[$visa],"show_retain_card":0,""" +
            """"card_info_payments_page":"","card_reverse_transaction_message":"","send_verification_value":1,"default_retain_card_value":0}}""")).use { api ->
            val intent = Intent(RuntimeEnvironment.getApplication(), ZomatoAddCardActivity::class.java).putExtra("service_type", "ORDER")
            val controller = Robolectric.buildActivity(ZomatoAddCardActivity::class.java, intent).setup()
            try {
                val activity = controller.get()
                // Fields are typed only after the overlay is GONE, once the screen is past its
                // loading state.
                api.waitFor { activity.findViewById<View>(R.id.overlay_viewholder)!!.takeIf { it.visibility == View.GONE } }
                val number = activity.findViewById<ZEditTextFinal>(R.id.edit_text_card_number)!!
                val pay = activity.findViewById<View>(R.id.button_pay)!!
                // This number starts with 4, has 16 digits and passes the Luhn check, so it meets
                // every served rule.
                type(number, "4111111111111111")
                type(activity.findViewById(R.id.edit_text_expiry_date)!!, "1230")
                type(activity.findViewById(R.id.edit_text_cvv)!!, "123")
                type(activity.findViewById(R.id.edit_text_name_on_card)!!, "Asha Rao")
                // The format's four groups of up to four digits display as four blocks separated
                // by spaces.
                assertEquals("4111 1111 1111 1111", number.text)
                assertTrue(pay.isEnabled)

                // backspace the last digit of the number
                number.editableText.let { it.delete(it.length - 1, it.length) }
                assertEquals("4111 1111 1111 111", number.text)
                assertFalse("Pay is still enabled for the 15-digit number", pay.isEnabled)
            } finally {
                controller.pause().stop().destroy()
            }
        }
    }
}
