/*
 * Robolectric tests that BankOptionsActivity keeps the bank type from its launch intent, binds its
 * layout to its own view model, and fails to open without one.
 */
package payments.zomato.paymentkit.banksv2

import android.content.Intent
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BankOptionsActivityTest {

    @Test
    fun theListIsBoundToTheViewModelOfTheAskedBankType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BankOptionsActivity::class.java)
            .putExtra("bank_type", BankTypes.NETBANKING)
        val activity = Robolectric.buildActivity(BankOptionsActivity::class.java, intent).setup().get()
        assertSame(BankTypes.NETBANKING, activity.bankType)
        // assertSame checks identity, so an equal but separate view model would fail.
        assertSame(activity.viewModel, activity.binding.viewModel)
    }

    @Test(expected = RuntimeException::class)
    fun withoutABankTypeTheScreenRefusesToOpen() {
        // setup() runs the activity through create to resume; any RuntimeException there passes.
        Robolectric.buildActivity(BankOptionsActivity::class.java).setup()
    }
}
