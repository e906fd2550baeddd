/*
 * Launches the expert story list for an observed expertise subzone. Each value is cast to
 * ExpertSubzone, and its user, subzone, count, hash, stats and photo fields are put into Intent
 * extras before the fragment starts the activity. Nothing happens when the value is null or the
 * fragment has no context.
 */
package app.user.profile.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.ProfileFragmentOpenExpertiseActivityClosure1x1x1
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.zdatakit.userModals.ExpertSubzone

class ExpertSubzoneObserver<T>(private val fragment: ProfileFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null value passes this cast and is skipped below. A non-null value of any other type
        // throws ClassCastException.
        val subzone = t as ExpertSubzone?

        if (fragment.context != null && subzone != null) {
            val intent = Intent(fragment.context, ExpertStoryListActivity::class.java)
            intent.putExtra("user_compact", subzone.user)
            intent.putExtra(
                "expertise_subzone_name",
                subzone.subzoneName
            )
            intent.putExtra("expertise_subzone_id", subzone.subzoneId)
            intent.putExtra("expertise_user_id", subzone.userId)
            intent.putExtra("expertise_user_name", subzone.user._name)
            intent.putExtra("exprtise_user_thumb", subzone.user._thumb_image)
            intent.putExtra(
                "expertise_user_verified",
                subzone.user.isVerifiedUser
            )
            // These counts are put as String extras, not numeric ones.
            intent.putExtra("expertise_num_reviews", subzone.user.reviewsCount.toString() + "")
            intent.putExtra(
                "expertise_num_followers",
                subzone.user.followersCount.toString() + ""
            )
            intent.putExtra("expertise_hash", subzone.uniqueHash)
            intent.putExtra(
                "expertise_subzone_reviews",
                subzone.reviewsCount.toString() + ""
            )
            intent.putExtra("expertise_stats_string", subzone.statsString)

            // Photos are added only when the list is non-null and non-empty. Otherwise the key is
            // absent, but the photo count below is still sent.
            if (subzone.photos != null && subzone.photos.size > 0) {
                try {
                    intent.putExtra("expertise_photos", subzone.photos)
                } catch (E: OutOfMemoryError) {
                    // If putting the photos runs out of memory, the error is logged and a
                    // ProfileFragmentOpenExpertiseActivityClosure1x1x1 built from the subzone goes
                    // under the same key instead.
                    ZCrashLogger.logException(E)
                    intent.putExtra("expertise_photos", ProfileFragmentOpenExpertiseActivityClosure1x1x1(subzone))
                }
            }

            intent.putExtra("expertise_photos_count", subzone.numPhotos)
            fragment.startActivity(intent)
        }
    }
}
