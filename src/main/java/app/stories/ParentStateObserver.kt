/*
 * Drives the parent story screen from a Resource of story data. Loading shows the progress bar; an
 * error shows the retry container with the message. Success hides both, shows the child container
 * and records the parent story id. On success, the type of the first story's page data picks which
 * story fragment (type 1, 2 or 3) is created. That fragment receives the whole data as a
 * Serializable argument under a type-specific key and is added to the child container under the
 * parent's child tag.
 */
package app.stories

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.AldaNorParentFragment
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType1
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.library.zomato.ordering.aldaNor.data.ZStoryType1Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Status
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import java.io.Serializable

/**
 * Writes only to the given parent fragment's views, piggyback data and contentFragment.
 */
internal class ParentStateObserver<T>(
    val parentFragment: AldaNorParentFragment
) : Observer<Resource<ZStoryTypePiggybackData>> {

    override fun onChanged(resource: Resource<ZStoryTypePiggybackData>?) {
        parentFragment.apply {
            // A null resource is ignored, leaving every view as it was.
            if (resource == null) return
            when (resource.status) {
                Status.SUCCESS -> {
                    // Copies the published parent id into the parent's piggyback data, when that
                    // data exists.
                    piggybackData?.storyId = resource.data?.parentStoryId
                    view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.GONE
                    view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.VISIBLE
                    // Only the first story decides the fragment type. If the list is empty or its
                    // page data is another type, no child is added and the container is left
                    // visible but empty.
                    when (resource.data?.stories?.getOrNull(0)?.storyPageData) {
                        is ZStoryType1Data -> {
                            // isAdded is checked before the activity or childFragmentManager is
                            // touched, and a finishing or destroyed activity also stops the
                            // branch.
                            if (!isAdded) return
                            activity?.apply {
                                if (isFinishing || isDestroyed) return
                                val ft = childFragmentManager.beginTransaction()
                                resource.data?.stories
                                contentFragment = ZStoryFragmentType1()
                                contentFragment!!.arguments = Bundle().apply {
                                    // The whole ZStoryTypePiggybackData is passed, not just the
                                    // stories, and the cast requires it to be Serializable.
                                    putSerializable("zstory_type_1_data", resource.data as Serializable?)
                                }
                                ft.add(
                                    R.id.childFragmentContainer,
                                    contentFragment!!,
                                    AldaNorParentFragment.CHILD_FRAGMENT_TAG
                                )
                                // commit schedules the add on the fragment manager rather than
                                // running it immediately.
                                ft.commit()
                            }
                        }
                        is ZStoryType2Data -> {
                            if (!isAdded) return
                            activity?.apply {
                                if (isFinishing || isDestroyed) return
                                val ft = childFragmentManager.beginTransaction()
                                resource.data?.stories
                                contentFragment = ZStoryFragmentType2()
                                contentFragment!!.arguments = Bundle().apply {
                                    putSerializable("zstory_type_2_data", resource.data as Serializable?)
                                }
                                ft.add(
                                    R.id.childFragmentContainer,
                                    contentFragment!!,
                                    AldaNorParentFragment.CHILD_FRAGMENT_TAG
                                )
                                ft.commit()
                            }
                        }
                        is ZStoryType3Data -> {
                            if (!isAdded) return
                            activity?.apply {
                                if (isFinishing || isDestroyed) return
                                val ft = childFragmentManager.beginTransaction()
                                // Builds the fragment in a local before assigning contentFragment;
                                // it ends in the same state as the other two branches.
                                val storyFragment = ZStoryFragmentType3()
                                storyFragment.arguments = Bundle().apply {
                                    putSerializable("zstory_type_3_data", resource.data as Serializable?)
                                }
                                contentFragment = storyFragment
                                ft.add(
                                    R.id.childFragmentContainer,
                                    contentFragment!!,
                                    AldaNorParentFragment.CHILD_FRAGMENT_TAG
                                )
                                ft.commit()
                            }
                        }
                    }
                }
                Status.LOADING -> {
                    // While loading, the child container and the retry container are hidden and
                    // only the progress bar shows.
                    view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.GONE
                    view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.GONE
                }
                Status.ERROR -> {
                    view?.findViewById<FrameLayout>(R.id.childFragmentContainer)?.visibility = View.GONE
                    view?.findViewById<ZProgressBar>(R.id.progressBar)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.retryContainer)!!.visibility = View.VISIBLE
                    // The error text is the resource message as given, which may be null.
                    view?.findViewById<ZTextView>(R.id.errorText)!!.text = resource.message
                }
            }
        }
    }
}
