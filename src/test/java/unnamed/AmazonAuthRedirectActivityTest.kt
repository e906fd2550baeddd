/*
 * Robolectric tests that the sign-in redirect activity passes the redirect URI to WorkflowActivity
 * under the requestId inside its state parameter, then finishes, even when no requestId is
 * present.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.amazon.identity.auth.device.workflow.WorkflowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmazonAuthRedirectActivityTest {

    private fun redirect(uri: String) = Robolectric.buildActivity(
        AmazonAuthRedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    ).setup().get()

    @Test
    fun theRedirectIsHandedOnUnderTheRequestIdOfItsStateAndTheScreenCloses() {
        // %26 keeps the & inside state, which decodes to "clientRequestId=7&requestId=r-42", so
        // the expected key is r-42.
        val uri = "amzn://com.application.zomato?code=abc&state=clientRequestId=7%26requestId=r-42"
        val activity = redirect(uri)
        assertTrue(activity.isFinishing)
        assertEquals(Uri.parse(uri), WorkflowActivity.responseFor("r-42"))
    }

    @Test
    fun aRedirectWithoutARequestIdIsDroppedAndTheScreenStillCloses() {
        val activity = redirect("amzn://com.application.zomato?code=abc&state=clientRequestId=8")
        assertTrue(activity.isFinishing)
        // Checks that nothing is stored under the clientRequestId value instead.
        assertNull(WorkflowActivity.responseFor("8"))
    }
}
