/*
 * Shows a full-screen pager of story pages whose list and starting index arrive as a serialized
 * wrapper inside a nested intent bundle. createIntent builds that bundle and onCreate reads it
 * back. onCreate then wires up the pager, the adapter and the page-change listener, passing the
 * activity itself to the adapter and the listener. getPageCount and getPiggybackData serve page
 * data by index. setPagingEnabled steps forward or back and closes the activity past either end,
 * and findCurrentStoryFragment finds the attached fragment showing the story at currentIndex.
 */
package com.library.zomato.ordering.aldaNor

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.events.Event
import app.events.EventBusImpl
import app.location.PageKeyProviderG
import app.stories.CubeTransformer
import app.stories.StoriesPageChangeListener
import app.stories.StoriesPagerAdapter
import app.stories.StoriesPresenter
import app.stories.AldaNorPagerCommunicator
import app.stories.AldaNorPagingListener
import app.ui.base.BaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData

/**
 * Full-screen story pager. Each page's data comes from a serialized AldaNorPiggybackWrapper
 * passed in the intent.
 */
class AldaNorActivity : BaseActivity(), AldaNorPagingListener, AldaNorPagerCommunicator {

    /**
     * Null until handleIntent runs, and still null when the extra is missing or holds another
     * type; onCreate then finishes, so the later !! uses rely on onCreate having passed that
     * check.
     */
    var storiesWrapper: AldaNorPiggybackWrapper? = null
    var storiesPager: ViewPagerCustomDuration? = null
    /**
     * Copied from the wrapper in onCreate; findCurrentStoryFragment uses it to choose which
     * story's fragment to search for.
     */
    var currentIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val background = ColorDrawable(this.resources.getColor(R.color.color_white_trans_eighty))
        window.setBackgroundDrawable(background)

        setContentView(R.layout.activity_lockdown_stories)
        handleIntent(intent)
        // The as? cast gives null for a missing or mismatched extra; finishing here leaves
        // storiesPager null, which its ?. calls tolerate.
        if (storiesWrapper == null) {
            finish()
            return
        }
        storiesPager = findViewById(R.id.storiesContainer)
        val pagerAdapter = StoriesPagerAdapter(supportFragmentManager, this)
        // A limit equal to the page count keeps every story page's fragment alive, not only its
        // neighbours; for example, 5 stories give a limit of 5 pages on each side.
        storiesPager?.offscreenPageLimit = storiesWrapper!!.storiesData.size
        storiesPager?.setPageTransformer(true, CubeTransformer())
        storiesPager?.setScrollDurationFactor(1.5)
        // The adapter must be set before the current item, because ViewPager ignores
        // setCurrentItem while it has no adapter or no pages.
        storiesPager?.adapter = pagerAdapter
        storiesPager?.currentItem = storiesWrapper!!.currentIndex
        currentIndex = storiesWrapper!!.currentIndex
        // Registered after the initial jump, so moving to the starting index does not reach this
        // listener.
        storiesPager?.addOnPageChangeListener(StoriesPageChangeListener(this))

    }

    /**
     * Reads the same two keys that createIntent writes: first the outer bundle extra, then the
     * serialized wrapper inside it.
     */
    private fun handleIntent(intent: Intent?) {
        storiesWrapper = intent?.getBundleExtra("bundle_lockdown_piggy_back_data")
            ?.getSerializable("lockdown_piggy_back_data") as? AldaNorPiggybackWrapper
    }

    override fun onPause() {
        super.onPause()
        // When the activity is closing, an Event keyed by PageKeyProviderG with no payload is
        // published on the event bus.
        if (isFinishing) {
            EventBusImpl.publish(
                Event(
                    PageKeyProviderG,
                    null
                )
            )
        } else {
            findCurrentStoryFragment()?.resumeStory()
        }
    }

    override fun onResume() {
        super.onResume()

        findCurrentStoryFragment()?.pauseStory()
    }

    /**
     * true moves one page forward and anything else moves one page back, both animated; a step
     * past the last page or before the first finishes the activity instead. With 3 stories on
     * index 2, a forward step gives 3, which is not below 3, so the activity finishes.
     */
    override fun setPagingEnabled(allowedNext: Boolean) {
        storiesPager?.let { safePager ->
            when (allowedNext) {
                true -> {
                    if (safePager.currentItem + 1 < storiesWrapper!!.storiesData.size) {
                        safePager.setCurrentItem(safePager.currentItem + 1, true)
                    } else {
                        finish()
                    }
                }
                else -> {
                    if (safePager.currentItem - 1 >= 0) {
                        safePager.setCurrentItem(safePager.currentItem - 1, true)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Returns 0 rather than throwing while the wrapper is null.
     */
    override fun getPageCount(): Int {
        return storiesWrapper?.storiesData?.size ?: 0
    }

    /**
     * Unlike getPageCount, this needs a loaded wrapper and a valid index; an index outside
     * storiesData throws.
     */
    override fun getPiggybackData(pageIndex: Int): ZStoryPiggybackData {
        return storiesWrapper!!.storiesData[pageIndex]
    }

    /**
     * Walks the attached fragments and returns the first StoriesPresenter whose non-empty current
     * story id equals the storyId at currentIndex. It returns null when the wrapper, that storyId
     * or a match is missing.
     */
    fun findCurrentStoryFragment(): StoriesPresenter? {
        storiesWrapper?.storiesData?.let { piggybackList: List<ZStoryPiggybackData> ->
            piggybackList.get(currentIndex)?.storyId?.let { storyId: String ->
                supportFragmentManager?.let { fragmentManager: FragmentManager ->
                    fragmentManager.fragments?.let { fragments: List<Fragment> ->
                        for (fragment in fragments) {
                            (fragment as? StoriesPresenter)?.getCurrentStoryId()?.let { currentStoryId: String ->
                                if (currentStoryId.isNotEmpty()) {
                                    val presenter = fragment as StoriesPresenter
                                    if (presenter.getCurrentStoryId() == storiesWrapper!!.storiesData
                                            ?.get(
                                                currentIndex
                                            )?.storyId
                                    )
                                        return presenter
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    companion object {

        fun launch(
            context: Context,
            lockdownStoryPiggybackData: AldaNorPiggybackWrapper
        ) {
            context.startActivity(createIntent(context, lockdownStoryPiggybackData))
        }

        /**
         * Nests the wrapper in its own Bundle under the extra name that handleIntent reads.
         * CLEAR_TOP with SINGLE_TOP brings an instance already in the task to the front and clears
         * the activities above it, instead of creating a new instance.
         */
        fun createIntent(
            context: Context,
            lockdownStoryPiggybackData: AldaNorPiggybackWrapper
        ): Intent {
            return Intent(context, AldaNorActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable(
                    "lockdown_piggy_back_data",
                    lockdownStoryPiggybackData
                )
                putExtra("bundle_lockdown_piggy_back_data", bundle)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }
}
