/*
 * Opens RecyclerViewActivity through its full start and checks that its list, progress and
 * empty-state views are all set once that start finishes.
 */
package app.ui.backpress

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewActivityTest {

    @Test
    fun theScreenComesUpWithItsListProgressAndEmptyStateViews() {
        // setup() runs create through resume, so the three views must be assigned by then.
        val activity = Robolectric.buildActivity(RecyclerViewActivity::class.java).setup().get()
        assertNotNull(activity.recyclerView)
        assertNotNull(activity.progressView)
        assertNotNull(activity.noContentView)
    }
}
