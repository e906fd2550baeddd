/*
 * Counts the rows that GoldManageMembershipActivity's membershipRV adapter holds for a
 * GoldNotesData passed under INIT_MODEL. With the third value 0, two bullets and a title give 3
 * rows, one for the title and one for each bullet. With the third value 1, empty bullets and an
 * empty title still give 13 rows.
 */
package com.application.zomato.gold.membership

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GoldManageMembershipActivityTest {

    /**
     * Builds the activity for these notes and returns its adapter's item count.
     */
    private fun rowsFor(notes: GoldNotesData): Int {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldManageMembershipActivity::class.java)
            .putExtra(GoldNotesData.INIT_MODEL, notes)
        // setup takes the activity through create, start and resume, so the adapter is set before
        // it is read.
        val activity = Robolectric.buildActivity(GoldManageMembershipActivity::class.java, intent).setup().get()
        return activity.findViewById<RecyclerView>(R.id.membershipRV)!!.adapter!!.itemCount
    }

    @Test
    fun theNotesPageListsItsTitleAndOneRowABullet() {
        assertEquals(3, rowsFor(GoldNotesData(arrayListOf("No refunds", "One card a member"), "Terms", 0)))
    }

    @Test
    fun theMembershipPageListsItsDetailsBetweenSeparators() {
        assertEquals(13, rowsFor(GoldNotesData(arrayListOf(), "", 1)))
    }
}
