/*
 * Shows one page of a story sequence: a background colour and image, an optional bottom button,
 * and a timed progress bar whose end moves to the next or previous story. Arguments from
 * onActivityCreated go to setUpView, which stores the piggyback data and hands it to a coroutine,
 * and bindStoryData paints the page and starts the progress animator for currentStoryIndex. The
 * flags cancelRequested, goingForward and goingBack are shared with ProgressAnimationListener,
 * which reads them when the animator ends to pick the next step. Long presses pause the animator
 * and the following ACTION_UP resumes it. At the end of the set the parent story id is added to a
 * delimited preference and parent paging is re-enabled.
 */
package com.library.zomato.ordering.aldaNor

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import app.coroutines.CoroutineUtils
import app.coroutines.CoroutineUtils.launchCoroutine
import app.location.TrackingDispatcher
import app.stories.StoriesActions
import app.stories.StoriesPresenter
import app.stories.ZStoryType3ClickListener
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataWithGlide
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.LinearLayout
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import kotlinx.coroutines.Dispatchers
import unnamed.ZStoryTapListener

class ZStoryFragmentType3 : BaseFragment(), StoriesActions {
    /**
     * A true flag rebinds the page from the stored piggybackData through setUpView; a false flag
     * cancels the running progress through onStoryCompleted.
     */
    override fun setPaused(isPaused: Boolean) {
        if (isPaused) setUpView(piggybackData)
        else onStoryCompleted()
    }

    /**
     * Read only in startProgressAnimation, where its duration, in seconds, sets the progress
     * animator's length.
     */
    var type3Data: ZStoryType3Data? = null
    @JvmField
    var piggybackData: ZStoryTypePiggybackData? = null
    @JvmField
    var progressAnimator: ObjectAnimator? = null
    /**
     * Set just before a deliberate cancel so the animation listener resets the bar to 0 and stops
     * instead of navigating.
     */
    var cancelRequested: Boolean = false
    @JvmField
    var goingForward: Boolean = false
    @JvmField
    var goingBack: Boolean = false
    var longPressed: Boolean = false
    var snippetProvider: SnippetInteractionProvider? = null
    /**
     * Index of the shown story; -1 means no position, and both navigation helpers then take their
     * end-of-range branch.
     */
    @JvmField
    var currentStoryIndex: Int = -1
    /**
     * When false, startProgressAnimation builds the animator but never starts it.
     */
    var autoStart: Boolean = true

    /**
     * Cancelled in onDestroy, which stops every coroutine launched through scope.
     */
    val job = CoroutineUtils.createJob()
    val scope = CoroutineUtils.createScope(Dispatchers.Main + job)
    val bgImageAlpha = 1.0f

    /**
     * Each getter looks the view up again on every access; these non-null ones throw through
     * requireView when the fragment has no view.
     */
    val container: View get() = requireView().findViewById(R.id.container)
    val bgImage: ZRoundedImageView get() = requireView().findViewById(R.id.bgImage)
    val bottomButton: ZTextView get() = requireView().findViewById(R.id.bottomButton)
    val bottomSeparator: View get() = requireView().findViewById(R.id.bottomSeparator)
    val bottomIcon: ZIconFontTextView get() = requireView().findViewById(R.id.bottomIcon)
    val bottomContainer: View get() = requireView().findViewById(R.id.bottomContainer)
    val leftTapView: View get() = requireView().findViewById(R.id.leftTapView)
    val rightTapView: View get() = requireView().findViewById(R.id.rightTapView)
    /**
     * These two use the nullable view, so they give null instead of throwing before the view
     * exists or after it is gone.
     */
    val top_right_icon: View? get() = view?.findViewById(R.id.top_right_icon)
    val progressContainer: LinearLayout? get() = view?.findViewById(R.id.progressContainer)

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onStoryCompleted() {
        // Only a running animator is cancelled, so cancelRequested is never left set by a call
        // that has no animation to cancel.
        if (progressAnimator?.isRunning == true) {
            cancelRequested = true
            progressAnimator?.cancel()
        }
    }

    override fun onNext() {
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.pause()
        }
    }

    override fun onPrevious() {
        // Resumes only an animator that is paused, and clears the long-press state so a later
        // ACTION_UP does not resume it again.
        if (progressAnimator?.isPaused == true) {
            progressAnimator?.resume()
            longPressed = false
        }
    }

    /**
     * ObjectAnimator.cancel() calls onAnimationCancel and then onAnimationEnd, so a cancel first
     * fixes the bar's fill and then passes through the navigation checks below.
     */
    class ProgressAnimationListener(val view: View, val type: ZStoryFragmentType3) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {
            if (type.cancelRequested || type.goingBack) (view as? ProgressBar)?.setProgress(0)
            else (view as? ProgressBar)?.setProgress(1000000)
        }

        override fun onAnimationStart(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            // A missing or finishing activity means no navigation, since the helpers touch the
            // fragment's views and parent.
            if (type.activity == null || type.activity?.isFinishing == true) return

            // A cancelled animation only moves on when both directions were requested
            if (type.cancelRequested && (!type.goingForward || !type.goingBack)) {
                type.cancelRequested = false
                return
            }

            when {
                // goingForward wins when both flags are set; with neither set, a natural end also
                // moves forward.
                type.goingForward -> ZStoryFragmentType3.handleMoveToNextStory(type)
                type.goingBack -> type.handleMoveToPreviousStory()
                else -> ZStoryFragmentType3.handleMoveToNextStory(type)
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleMoveToNextStory(type: ZStoryFragmentType3) {
            val position = type.currentStoryIndex
            // With 3 stories, index 1 moves to index 2, while index 2 (2 + 1 < 3 fails) or index
            // -1 takes the end-of-set path below.
            if (position != -1 && position + 1 < (type.piggybackData?.stories?.size ?: 0)) {
                type.currentStoryIndex++
                if (type.context != null) {
                    // The index changes even without a context; only the coroutine launch needs
                    // one.
                    type.scope.launchCoroutine(Dispatchers.IO, block = ZStoryFragmentType3HandleMoveToNextStoryInlinedLetLambda1(type))
                }
                return
            }
            type.updateWatchedStories("#", "watched_stories_catch")
            type.scope.launchCoroutine(Dispatchers.IO, block = ZStoryFragmentType3HandleMoveToNextStoryClosure2(type))
            // Paging of the parent presenter is re-enabled unless the data asks the page not to
            // dismiss itself.
            if (type.piggybackData?.disableAutoDismiss != true) {
                (type.parentFragment as? StoriesPresenter)?.setPagingEnabled(true)
            }
        }

        @JvmStatic
        fun bindStoryData(type: ZStoryFragmentType3, type3Data: ZStoryType3Data?) {
            if (type3Data == null) return
            if (type.activity?.isFinishing == true) return

            // Reaching the last story marks the whole set as watched
            if (type.currentStoryIndex == (type.piggybackData?.stories?.size ?: 0) - 1) {
                type.updateWatchedStories("#", "watched_stories_catch")
            }
            type.startProgressAnimation(type.currentStoryIndex)
            TrackingDispatcher.trackEvents(type3Data, "page_success")
            type.container.setBackgroundColor(
                    type.container.context.getColorFromData(type3Data.bgColorData)
                            ?: ResourceHelper.getColor(R.color.sushi_black))
            // The image starts transparent and fades to bgImageAlpha, so a slow Glide load does
            // not show a stale image at full strength.
            type.bgImage.alpha = 0f
            setImageDataWithGlide(type.bgImage, type3Data.media?.mediaData as? ImageData)
            type.bgImage.clearAnimation()
            type.bgImage.animate().alpha(type.bgImageAlpha).start()

            // The bottom row is shown when a title exists and the icon, or its code, is missing or
            // the code is non-empty.
            if (type3Data.bottomContainer?.title != null) {
                if (type3Data.bottomContainer?.icon?.code?.isEmpty() != true) {
                    type.bottomButton.visibility = View.VISIBLE
                    type.bottomSeparator.visibility = View.VISIBLE
                    type.bottomIcon.visibility = View.VISIBLE
                    type.bottomButton.setZTextDataDefault(
                            ZTextData.create(25, type3Data.bottomContainer?.title, textColor = R.color.sushi_white))
                    if (type3Data.bottomContainer?.icon != null) {
                        if (type3Data.bottomContainer?.icon?.code?.isEmpty() == true) {
                            type.bottomIcon.text = ResourceHelper.getString(R.string.icon_font_up_arrow_circle_fill)
                        } else {
                            type.bottomIcon.setIconViewData(type3Data.bottomContainer?.icon)
                        }
                    } else {
                        type.bottomIcon.text = ResourceHelper.getString(R.string.icon_font_up_arrow_circle_fill)
                    }
                    type.bottomContainer.setOnClickListener(ZStoryType3ClickListener(type, type3Data))
                    // Returns early so the hiding steps below run only when the bottom row is not
                    // shown; bottomContainer itself is never hidden here and gets a click listener
                    // only in this branch.
                    return
                }
            }
            type.bottomButton.visibility = View.GONE
            type.bottomSeparator.visibility = View.GONE
            type.bottomIcon.visibility = View.GONE
        }
    }

    fun handleMoveToPreviousStory() {
        // Cleared first so a later animation end is not read as another step back.
        goingBack = false
        val position = currentStoryIndex
        if (position != -1 && position - 1 >= 0) {
            currentStoryIndex--
            if (context != null) {
                this.scope.launchCoroutine(Dispatchers.IO, block = ZStoryFragmentType3HandleMoveToPreviousStoryInlinedLetLambda1(this))
            }
        } else {
            // At the first story, auto-dismiss being disabled restarts this story's progress; any
            // other case, including index -1, disables parent paging.
            if (position == 0 && piggybackData?.disableAutoDismiss == true) {
                startProgressAnimation(currentStoryIndex)
            } else {
                (parentFragment as? StoriesPresenter)?.setPagingEnabled(false)
            }
        }
    }

    /**
     * Null data does nothing and keeps the previously stored piggybackData.
     */
    fun setUpView(piggybackData: ZStoryTypePiggybackData?) = piggybackData?.run {
        this@ZStoryFragmentType3.piggybackData = this
        scope.launchCoroutine(Dispatchers.IO, block = ZStoryFragmentType3SetUpViewClosure(this@ZStoryFragmentType3, this))
    } ?: Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing key both give index 0.
        currentStoryIndex = arguments?.getInt("position") ?: 0
        val piggybackData = arguments?.getSerializable("zstory_type_3_data") as? ZStoryTypePiggybackData
        activity?.let {
            snippetProvider = SnippetInteractionProvider(it, "key_interaction_source_aldanor_page")
        }
        // Each tap view gets a long-press and a touch listener so the progress can be held and
        // released; the click listener codes 0, 1 and 2 tell left, right and the top-right icon
        // apart.
        leftTapView.setOnLongClickListener(onLongClickListener)
        leftTapView.setOnTouchListener(onTouchListener)
        rightTapView.setOnLongClickListener(onLongClickListener)
        rightTapView.setOnTouchListener(onTouchListener)
        leftTapView?.setOnClickListener(ZStoryTapListener(0, this))
        rightTapView?.setOnClickListener(ZStoryTapListener(1, this))
        top_right_icon?.setOnClickListener(ZStoryTapListener(2, this))
        // Runs after every listener is attached, so the bound page can react to taps at once.
        setUpView(piggybackData)
    }

    var onLongClickListener = View.OnLongClickListener {
        longPressed = true
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.pause()
        }
        // Returning true consumes the long press, so the view does not also report a click for it.
        return@OnLongClickListener true
    }

    var onTouchListener = View.OnTouchListener { view, event ->
        view?.onTouchEvent(event)
        // Only the ACTION_UP that ends a long press resumes the animator; ordinary taps leave it
        // untouched.
        if (event?.action == MotionEvent.ACTION_UP) {
            if (longPressed) {
                if (progressAnimator?.isPaused == true) {
                    progressAnimator?.resume()
                }
                longPressed = false
            }
        }
        return@OnTouchListener false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_story_type3, container, false)

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        // Listeners are removed before cancelling so the cancel cannot trigger navigation on a
        // destroyed fragment.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun startProgressAnimation(startIndex: Int) {
        // getChildAt gives null for an index outside the container's children, and then nothing is
        // started or cancelled.
        val progressView = progressContainer?.getChildAt(startIndex)
        progressView?.let {
            progressAnimator?.cancel()
            // A range of 0 to 1000000 is matched by the full value set in onAnimationCancel.
            val animator = ObjectAnimator.ofInt(it, "progress", 0, 1000000)
            progressAnimator = animator
            // A duration of 5 gives 5000 ms; missing data gives 0 ms, so the bar fills at once.
            progressAnimator?.duration = (type3Data?.duration ?: 0L) * 1000
            progressAnimator?.interpolator = AccelerateInterpolator()
            progressAnimator?.addListener(ProgressAnimationListener(it, this))
            if (autoStart) {
                // Starting is posted to the progress view so it runs on a later pass of the main
                // thread's queue.
                it.post(object : Runnable {
                    override fun run() {
                        progressAnimator?.start()
                    }
                })
            }
        }
    }

    fun updateWatchedStories(delimiter: String, key: String) {
        val seenStories = Prefs.getString(key, "")
        val updated = if (seenStories.isEmpty()) {
            // The !! operators throw a NullPointerException when piggybackData or its
            // parentStoryId is null.
            piggybackData?.parentStoryId!!
        } else {
            // Presence is checked against each stored id, so only an exact match counts as
            // seen.
            if (seenStories.split(delimiter).contains(piggybackData?.parentStoryId!!)) {
                return
            }
            // For example, a stored "a#b" with parent id "c" becomes "a#b#c".
            seenStories + delimiter + piggybackData?.parentStoryId!!
        }
        Prefs.putString(key, updated)
    }

}
