/*
 * Opens an auto-suggestion screen that must be launched through start or createIntent, because
 * createIntent packs every argument into intent extras along with a KEY_CONFIG marker. onCreate
 * throws unless that marker is present, then hosts AutoSuggestionV14Fragment in the content view
 * and passes it the whole extras bundle as its arguments. The enter transition is postponed here
 * and is resumed later by the fragment. The fragment is also exposed through getChild.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import app.helpers.ActivityUtils
import app.ui.base.BaseActivity
import app.ui.base.ChildConditionProvider
import app.ui.base.ConditionChecker
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchData
import java.io.Serializable

class AutoSuggestionV14Activity : BaseActivity(), ChildConditionProvider {

    /**
     * This is set only when onCreate creates a new fragment; when a fragment is found by tag after
     * recreation, it stays null, so getChild returns null.
     */
    private var searchFragment : ConditionChecker? = null

    companion object {

        /**
         * This is Serializable so it can travel as an intent extra and be read back by the
         * fragment from its arguments.
         */
        data class TrackingInitModel(
            val searchID: String? = null,
            val pageType: String? = null,
            val isMap: Boolean = false,
            val searchBarTappedKey: String? = null
        ) : Serializable

        fun start(
            context: Context,
            keyword: String? = null,
            model: TrackingInitModel? = null,
            strippedFilterInfo: SearchData.StrippedFilterInfo? = null,
            piggyBackData: AutoSuggestionStateProviderData? = null,
            locationTitle: String? = null,
            subtitleLocation: String? = null,
            options: Bundle? = null,
            searchBarPlaceholder: String? = null
        ) {
            // Options goes to startActivity and also becomes started_with_animation: any non-null
            // options bundle records true.
            context.startActivity(
                createIntent(
                    context,
                    keyword,
                    model,
                    strippedFilterInfo,
                    piggyBackData,
                    locationTitle,
                    subtitleLocation,
                    options != null,
                    searchBarPlaceholder
                ),
                options
            )
        }

        fun createIntent(
            context: Context,
            keyword: String?,
            model: TrackingInitModel?,
            strippedFilterInfo: SearchData.StrippedFilterInfo?,
            piggyBackData: AutoSuggestionStateProviderData?,
            locationTitle: String?,
            subtitleLocation: String?,
            startedWithAnimation: Boolean,
            searchBarPlaceholder: String?
        ): Intent {
            val intent = Intent(context, AutoSuggestionV14Activity::class.java)
            intent.putExtra("KEY_STRIPPED_FILTER_INFO", strippedFilterInfo)
            intent.putExtra("KEY_SEARCH_KEYWORD", keyword)
            intent.putExtra("KEY_TRACKING_INIT_MODEL", model)
            // onCreate checks only for the presence of this key, not its value.
            intent.putExtra("KEY_CONFIG", true)
            intent.putExtra("KEY_PIGGYBACK_SEARCH_DATA", piggyBackData)
            intent.putExtra("KEY_LOCATION_TITLE_DATA", locationTitle)
            intent.putExtra("KEY_LOCATION_SUBTITLE_DATA", subtitleLocation)
            intent.putExtra("started_with_animation", startedWithAnimation)
            intent.putExtra("KEY_SEARCH_BAR_PLACEHOLDER", searchBarPlaceholder)
            return intent
        }
    }

    override fun isActive(): Boolean {
        return !ActivityUtils.isActivityDestroyed(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        supportPostponeEnterTransition()

        super.onCreate(savedInstanceState)
        setContentView(null as View?)
        val intent = intent
        val bundle = intent.extras
        // A launch with no extras fails at the !! with a NullPointerException, and extras without
        // KEY_CONFIG fail with IllegalAccessException.
        if (!bundle!!.containsKey("KEY_CONFIG")) {
            throw IllegalAccessException("You need to start AutoSuggestActivity through start() method only")
        }

        val fragment = supportFragmentManager.findFragmentByTag("SearchV14AutoSuggestFragment")
        // A fragment restored by the fragment manager under this tag is reused, so a recreated
        // activity does not stack a second copy.
        if (fragment as? AutoSuggestionV14Fragment == null) {
            val newFragment = AutoSuggestionV14Fragment().apply {
                this.arguments = bundle
            }
            searchFragment = newFragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, newFragment, "SearchV14AutoSuggestFragment")
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        window?.returnTransition = null
        window?.enterTransition = null
        super.onDestroy()
    }

    override fun getChild() : ConditionChecker? = searchFragment
}
