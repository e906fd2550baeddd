/*
 * Hosts ReviewSearchFragment and returns its selected tags to the activity that started it. start
 * launches it for a result with the extras res_id, key_selected_tags and source, and onCreate
 * passes these through as the fragment's arguments. The finish override writes the fragment's tags
 * into a RESULT_OK reply before closing.
 */
package com.application.zomato.review.display.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.model.iconText.ReviewSearchViewModel
import app.ui.FragmentHelper
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.ui.android.toolbar.ZToolBar

class ReviewsSearchActivity : ToolbarActivity() {

    /**
     * If no fragment is found, no result is set and the caller receives no data intent, which
     * ReviewDisplayActivity ignores.
     */
    override fun finish() {
        val reviewSearchFragment =
            supportFragmentManager.findFragmentByTag("ReviewSearchFragment") as? ReviewSearchFragment
        reviewSearchFragment?.let {
            val returnIntent = Intent()
            val selectedTags = (reviewSearchFragment.viewModel as ReviewSearchViewModel).selectedTags
            returnIntent.putExtra(KEY_SELECTED_TAGS, selectedTags)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.review_search_activity)
        setupToolbar(ResourceHelper.getString(R.string.res_reviews), true, 1, null)
        (supportActionBar?.customView as ZToolBar).toolBarType = ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION
        val fragment =
            supportFragmentManager.findFragmentByTag("ReviewSearchFragment") as? ReviewSearchFragment
        // A restored fragment is reused; otherwise a new one gets the launch extras as arguments.
        // replaceFragment runs in both cases.
        val searchFragment = fragment ?: ReviewSearchFragment().apply { arguments = intent.extras }
        FragmentHelper.replaceFragment(
            searchFragment, R.id.frame_layout, supportFragmentManager, "ReviewSearchFragment"
        )
    }

    companion object {
        fun start(activity: Activity, resId: Int, selectedTags: ArrayList<SearchableTag>?, source: String) {
            val intent = Intent(activity, ReviewsSearchActivity::class.java)
            intent.putExtra("res_id", resId)
            // Null tags are allowed; the fragment then starts with an empty list.
            intent.putExtra(KEY_SELECTED_TAGS, selectedTags)
            intent.putExtra("source", source)
            // 2334 must match the request code ReviewDisplayActivity.onActivityResult checks.
            activity.startActivityForResult(intent, 2334)
        }

        private const val KEY_SELECTED_TAGS = "key_selected_tags"
    }
}
