/*
 * Hosts a story screen: once the view is inflated, it reads piggyback data from the arguments,
 * builds a repository from a network service and a database DAO, and wraps both in
 * LockdownStoriesViewModel as dataSource. Presenter calls for story data, viewed state and
 * progress go to dataSource, and they yield null or Unit while it is unset. loadStories either
 * shows the error view or shows loading and starts the API call. Navigation calls go to a child
 * fragment found by CHILD_FRAGMENT_TAG, and only while this fragment is added and its activity is
 * alive.
 */
package com.library.zomato.ordering.aldaNor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.stories.LockdownStoriesViewModel
import app.stories.ParentStateObserver
import app.stories.RetryClickListener
import app.stories.StoriesActions
import app.stories.AldaNorPagingListener
import app.stories.StoriesPresenter
import app.stories.AldaNorNetworkServiceImpl
import app.stories.ZStoryTypeRepository
import app.aldanor.db.ZStoryDataSource
import app.aldanor.db.ZStoryEntity
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView

class AldaNorParentFragment : LazyStubFragment(), StoriesPresenter {
  var piggybackData: ZStoryPiggybackData? = null
  /**
   * Null until onViewInflated runs, so earlier delegate calls return null, Unit or index 0.
   */
  private var dataSource: ZStoryTypeRepository? = null
  /**
   * Read only by onDestroy and setUserVisibleHint; resumeStory and pauseStory look the child up by
   * tag instead.
   */
  var contentFragment: Fragment? = null

  override fun getCurrentStoryId(): String? = piggybackData?.storyId

  override suspend fun loadStoryData(storyId: String): ZStoryEntity? =
      dataSource?.loadStoryData(storyId)

  override suspend fun markStoryViewed(id: String, viewed: Boolean) =
      dataSource?.markStoryViewed(id, viewed) ?: Unit

  /**
   * Paging is only changed while the host activity is alive, and only if it implements
   * AldaNorPagingListener.
   */
  override fun setPagingEnabled(boolean: Boolean) {
    val activity = activity ?: return
    if (!activity.isFinishing) {
      (activity as? AldaNorPagingListener)?.setPagingEnabled(boolean)
    }
  }

  override fun getLayoutResourceId(): Int {
    return R.layout.fragment_lockdown_stories
  }

  override fun resumeStory() {
    if (isAdded) {
      val activity = activity ?: return
      if (activity.isDestroyed || activity.isFinishing) return
      // Nothing happens if no child carries CHILD_FRAGMENT_TAG or if it does not implement
      // StoriesActions.
      val contentFragment = childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG)
      if (contentFragment != null && contentFragment is StoriesActions) {
        contentFragment.onNext()
      }
    }
  }

  override suspend fun updateStoryProgress(id: String, currentIndex: Int) =
      dataSource?.updateStoryProgress(id, currentIndex) ?: Unit

  fun loadStories() {
    val data = piggybackData
    // The error path is taken only for null data, or when storyId and postBackParams are both
    // empty, not null, and deeplinkParamsMap is null; a null storyId with empty postBackParams
    // still reaches the API call.
    if (data == null ||
        (data.storyId?.isEmpty() == true && data.postBackParams?.isEmpty() == true &&
            data.deeplinkParamsMap == null)) {
      // Show error if no data is available
      requireView().findViewById<LinearLayout>(R.id.retryContainer).visibility = View.VISIBLE
      requireView().findViewById<ZTextView>(R.id.errorText).text =
          ResourceHelper.getString(R.string.story_no_data_available)
    } else {
      // Show loading indicator and hide the retry container
      requireView().findViewById<ZProgressBar>(R.id.progressBar).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.retryContainer).visibility = View.GONE
      // A null storyId is passed on as given, for example when only deeplink params are present.
      dataSource?.performApiCall(
          data.storyId,
          data.postBackParams,
          data.deeplinkParamsMap,
          data.apiCallActionData)
    }
  }

  private suspend fun fetchCurrentStoryIndex(): Int {
    // Passes null as the story id and falls back to 0 when dataSource is unset.
    return dataSource?.getStoryIndex(null) ?: 0
  }

  override fun onDestroy() {
    super.onDestroy()
    (contentFragment as? StoriesActions)?.onStoryCompleted()
  }

  override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    piggybackData = arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData

    if (context == null) {
      activity?.finish()
    }

    val aldaNorNetworkService = AldaNorNetworkServiceImpl()

    val zStoryDAO: ZStoryDataSource = AldaNorDb.getInstance(context!!).getAldaNorDAO()

    val myRepository = AldaNorRepository(aldaNorNetworkService, zStoryDAO)

    // Must be assigned before loadStories below, because performApiCall is skipped while
    // dataSource is null.
    dataSource =
        LockdownStoriesViewModel(
            myRepository,
            arguments?.get("lockdown_piggy_back_data") as? ZStoryPiggybackData)

    // Start observing data
    dataSource?.getPiggybackLiveData()?.observe(
        viewLifecycleOwner,
        ParentStateObserver<Any?>(this))

    // Initial data load
    loadStories()

    // Handle retry button click
    requireView().findViewById<ZButton>(R.id.retryButton).setOnClickListener(RetryClickListener(this))
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    (contentFragment as? StoriesActions)?.setPaused(isVisibleToUser)
  }

  override fun pauseStory() {
    if (isAdded) {
      val activity = activity ?: return
      if (activity.isDestroyed || activity.isFinishing) return
      val contentFragment = childFragmentManager.findFragmentByTag(CHILD_FRAGMENT_TAG)
      if (contentFragment != null && contentFragment is StoriesActions) {
        contentFragment.onPrevious()
      }
    }
  }

  companion object {
    /**
     * A var that resumeStory and pauseStory read on each call.
     */
    var CHILD_FRAGMENT_TAG = "FullPageAdsActivity"
  }
}
