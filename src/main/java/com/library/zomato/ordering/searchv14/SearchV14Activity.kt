/*
 * Hosts search in one of two fragments, configured by an InitModel. createIntent stores the
 * InitModel as a Serializable extra under "KEY_CONFIG". onCreate reads it back and fails fast if
 * it is absent, then makes the window draw behind the system bars. It next picks
 * NutritionSearchFragment or SearchV14Fragment by the search type's ordinal and hands that
 * fragment the same InitModel under "KEY_SEARCH_INITMODEL". The fragment is added only when no
 * fragment with its tag exists yet.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import app.ui.base.ChildConditionProvider
import app.ui.base.ConditionChecker
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nutrition.search.NutritionSearchFragment
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.commons.logging.ZCrashLogger
import f.j.b.f.h.a.um
import java.io.Serializable

class SearchV14Activity : BaseActivity(), ChildConditionProvider {

    /**
     * Serializable so one object can travel first as an intent extra and then as a fragment
     * argument; every constructor field has a default, so callers name only what they set.
     */
    class InitModel (
        val searchKeyword: String? = "",
        val queryParams: java.util.HashMap<String, String>? = null,
        val deeplinkQueryParams: java.util.HashMap<String, String>? = null,
        val filterInfo: SearchData.StrippedFilterInfo? = null,
        val searchType : SearchResultType = SearchResultType.GENERIC
    ) : Serializable {
        /**
         * Set after construction rather than through the constructor, but still written out with
         * the object, because Java serialization includes non-transient fields.
         */
        var disableAndHideLocationSnippet: Boolean = false
    }

    /**
     * Builds the intents that start this activity.
     */
    companion object {

        /**
         * Only builds the Intent, which the caller must launch; the map goes into
         * deeplinkQueryParams, leaving queryParams null and searchType GENERIC.
         */
        fun start(context: Context, queryParams: java.util.HashMap<String, String>?) : Intent {
            return createIntent(context, InitModel(deeplinkQueryParams = queryParams))
        }

        fun createIntent(context: Context, initModel: InitModel): Intent {
            val intent = Intent(context, SearchV14Activity::class.java)
            // The key must match the one read in onCreate, or the activity throws on launch.
            intent.putExtra("KEY_CONFIG", initModel)
            return intent
        }
    }

    override fun isActive(): Boolean {
        return um.M2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v_fourteen)

        // The safe cast plus elvis turns missing extras, a missing key or an object of another
        // type into an IllegalAccessException after the layout is already set.
        val initModel = intent.extras?.getSerializable("KEY_CONFIG") as? InitModel ?: throw IllegalAccessException("You need to start SearchActivity through start() method only")

        // Window styling is best effort: a null decorView hits the !! and is caught and logged
        // like any other failure, so fragment setup still runs.
        try {
            val decorView = window?.decorView
            decorView!!.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        // Kept in its own try so the status bar colour is still attempted when the block above
        // failed.
        try {
            window.statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }


        // Search type ordinal 3 opens the nutrition search, every other type the regular search
        val tag = when (initModel.searchType.ordinal) {
            3 -> "NutritionSearchFragment"
            else -> "SearchV14Fragment"        }

        // After recreation the FragmentManager restores the tagged fragment itself, so this check
        // keeps a second copy from being stacked on it.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {

            val destFragment: Fragment

            // Uses the same ordinal test as the tag above, so the tag always names the class
            // actually created.
            when (initModel.searchType.ordinal) {
                3 -> {
                    destFragment = NutritionSearchFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("KEY_SEARCH_INITMODEL", initModel)
                        }
                    }
                }
                else -> {
                    destFragment = SearchV14Fragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("KEY_SEARCH_INITMODEL", initModel)
                        }
                    }
                }
            }

            supportFragmentManager.run {
                val transaction = supportFragmentManager.beginTransaction()
                // The tag given here is what the lookup above finds next time;
                // commitAllowingStateLoss lets the commit go through even after state was saved,
                // at the risk of the transaction being lost on restore.
                transaction.replace(R.id.search_fragment_container, destFragment, tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun getChild(): ConditionChecker? = null
}
