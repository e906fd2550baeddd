package app.goldmembership

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.zomato.gold.membership.GoldManageMembershipActivity
import com.application.zomato.gold.membership.GoldNotesData

/**
 * Opens the gold membership details page (GoldManageMembershipActivity's page type 1) for a
 * "gold_membership" deep link.
 */
object GoldMembershipLauncher {
    fun createIntent(context: Context, uri: Uri): Intent =
        Intent(context, GoldManageMembershipActivity::class.java)
            .putExtra(GoldNotesData.INIT_MODEL, GoldNotesData(ArrayList(), "", 1))
}
