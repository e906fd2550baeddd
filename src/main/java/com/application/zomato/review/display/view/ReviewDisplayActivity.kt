/*
 * Hosts the review display fragment under a toolbar and sends tag selection out to a search screen
 * and back. onSearchTags launches ReviewsSearchActivity with the restaurant id from the fragment's
 * view model and the current tags. onActivityResult reads the returned tags under
 * "key_selected_tags" and hands them to the fragment. Each of these methods finds the fragment by
 * the tag "ReviewDisplayFragment", so that tag must match the one used when the fragment is added.
 * createIntent builds the launch intent and sends an analytics event unless its params mark a
 * nutrition page; onCreate reads the same params to hide the add action.
 */
package com.application.zomato.review.display.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics2.AnalyticsEvent
import app.bridge.AppUtils
import app.review.search.callback.SearchTagsCallback
import app.ui.FragmentHelper
import app.ui.base.ToolbarActivity
import app.ui.binding3.BaseFrameBinding
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable

class ReviewDisplayActivity : ToolbarActivity(), SearchTagsCallback {

    private lateinit var binding: BaseFrameBinding

    /**
     * These SearchTagsCallback answers are fixed: this screen never reports results and always
     * gives an empty query.
     */
    override fun hasResults() = false
    override fun getQuery() = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment =
            supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as? ReviewDisplayFragment
        // 2334 is the request code ReviewsSearchActivity.start launches with. The result code is
        // not checked, so any reply carrying tags updates the fragment, while a reply with no data
        // intent does nothing.
        if (requestCode == 2334) {
            if (fragment != null && data != null) {
                val bundle = data.getSerializableExtra("key_selected_tags")
                if (bundle != null) {
                    // The search screen puts its view model's selectedTags list under this key.
                    fragment.updateSelectedTags((bundle as ArrayList<SearchableTag>))
                }
            }
        }
    }

    override fun onSearchTags(selectedTags: ArrayList<SearchableTag>) {
        val fragment =
            supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as? ReviewDisplayFragment
        // If the fragment, its view model or its restaurant info is missing, id 0 is sent instead.
        ReviewsSearchActivity.Companion.start(
            this,
            fragment?.viewModel?.restaurantInfo?.id ?: 0,
            selectedTags,
            AppUtils.getReviewSource()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_display)
        setToolbarTitle2(ResourceHelper.getString(R.string.res_reviews))
        // The custom view must be a ZToolBar; the plain cast throws if it is null or of another
        // type.
        with(supportActionBar?.customView as ZToolBar) {
            var isNutritionPage = false
            // These params are the EXTRA_PARAMS map from createIntent; for example, type
            // "nutrition_sku" hides the add action, while no map at all leaves it visible.
            val params = intent.getSerializableExtra("EXTRA_PARAMS") as? MutableMap<String, String>
            val type = params?.get("type")
            if (type == "nutrition_sku" || type == "nutrition_variant") {
                isNutritionPage = true
            }
            if (isNutritionPage) {
                secondActionVisibility = View.GONE
            } else {
                setSecondActionIconFontSource(ResourceHelper.getString(R.string.icon_font_add))
                secondAction.setTextColor(ResourceHelper.getColor(R.color.sushi_green_500))
                secondActionVisibility = View.VISIBLE
                // Outside nutrition pages, the second action shows a green add icon, and its
                // clicks go to ReviewDisplayWriteReviewClickListener.
                setOnSecondActionClickListener(ReviewDisplayWriteReviewClickListener(this@ReviewDisplayActivity))
            }
            toolBarType = ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION
        }

        val fragment =
            supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as? ReviewDisplayFragment
        // After recreation, the fragment manager restores the fragment under its tag, so it is
        // added only when missing to avoid a second copy.
        if (fragment == null) {
            FragmentHelper.replaceFragment(
                ReviewDisplayFragment.Companion.newInstance(intent.extras),
                binding.frameLayout.id,
                supportFragmentManager,
                "ReviewDisplayFragment"
            )
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            resId: Int,
            triggerPoint: String,
            tag: ReviewTag? = null,
            query: String? = null,
            currentFilters: Set<String>? = null,
            params: Map<String, String>? = null
        ): Intent {
            // The event is sent when the intent is built, not when the activity opens. Null params
            // give a null type, so the event is still sent.
            if (params?.get("type") != "nutrition_sku" && params?.get("type") != "nutrition_variant") {
                AnalyticsEvent.builder().apply {
                    eventName = "ResReviewsLoaded"
                    variable1 = resId.toString()
                    variable2 = triggerPoint
                    variable3 = ""
                    variable4 = ""
                    variable5 = ""
                    variable6 = ""
                    putVariable(7, "")
                    putVariable(8, "")
                }.send()
            }

            return Intent(context, ReviewDisplayActivity::class.java).apply {
                putExtra("res_id", resId)
                putExtra("SELECTED_TAG", tag)
                putExtra("SEARCH_KEYWORD", query)
                // If the set or map is not Serializable, the safe cast yields null and the extra
                // is stored as null.
                putExtra("CURRENT_FILTERS", currentFilters as? Serializable)
                putExtra("EXTRA_PARAMS", params as? Serializable)
            }
        }
    }
}
