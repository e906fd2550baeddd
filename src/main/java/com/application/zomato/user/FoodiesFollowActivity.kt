/*
 * Shows a list of users for a list type passed in the launching intent. The type picks the toolbar
 * title, and the whole extras bundle is handed to a UserFollowFragment placed in the container.
 * Without extras, the activity closes at once. The fragment gets a listener whose callbacks do
 * nothing.
 */
package com.application.zomato.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.base.ToolbarActivity
import app.common.utils.helpers.ResourceUtils
import com.application.zomato.R

class FoodiesFollowActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foodies_follow)

        intent.extras?.let {bundle ->
            // The list type passed in the extras decides the toolbar title
            val toolbarTitle = when (bundle.getInt("type", 4)) {
                1 -> ResourceUtils.getString(R.string.followers)
                2 -> ResourceUtils.getString(R.string.follower_reviews)
                3 -> ResourceUtils.getString(R.string.mutual_followers)
                4 -> ResourceUtils.getString(R.string.foodies_to_follow)
                5 -> ResourceUtils.getString(R.string.likes_text)
                else -> ResourceUtils.getString(R.string.foodies_to_follow)
            }

            setupToolbarWithIcon(findViewById<Toolbar>(R.id.toolbar), toolbarTitle, 0, View.OnClickListener {
                finish()
            })

            val fragmentTag = UserFollowFragment.TAG
            // After a recreation, the fragment found by this tag is reused, so a second instance
            // is never created and added.
            val fragment = (supportFragmentManager.findFragmentByTag(fragmentTag) as? UserFollowFragment)
                    ?: UserFollowFragment.newInstance(bundle, FollowListener())
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, fragmentTag)
            transaction.commitAllowingStateLoss()

        } ?: run {
            finish()
        }


    }

    private class FollowListener : UserFollowFragment.FollowActionListener {
        override fun onRefresh() {}
        override fun onDataReady() {}
        override fun onPageSelected(position: Int) {}
    }
}
