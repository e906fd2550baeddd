/*
 * Shows one story page: a gradient background, images, three text lines, an optional bottom button
 * and one progress bar per story in the set, where the bar at currentIndex fills over the story's
 * duration. onActivityCreated reads the position and the serialized set from the arguments, wires
 * long-press and touch handling on the left and right tap views, then calls setUpView. setUpView
 * stores the set and launches a coroutine on the IO dispatcher.
 * ZStoryFragmentType2SetUpViewClosure1x1 rebuilds the bars and then calls bindStoryData, which
 * needs those bars to exist already. Long press, release and the StoriesActions callbacks pause,
 * resume or cancel the shared progressAnimator.
 */
package com.library.zomato.ordering.aldaNor

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getScreenHeight
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataWithGlide
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.stories.BottomContainerClickListener
import app.stories.StoriesActions
import app.stories.Type2AnimatorStarter
import app.utils.Prefs
import app.utils.ResourceHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.StoryPauseClickListener

class ZStoryFragmentType2 : BaseFragment(), StoriesActions {

    /**
     * Parent of every coroutine started through scope, so cancelling it in onDestroy stops work
     * still in flight.
     */
    private val job = Job()

    val scope = CoroutineScope(Dispatchers.Main + job)

    @JvmField
    var progressAnimator: ObjectAnimator? = null

    internal var storyData: ZStoryType2Data? = null

    var piggybackData: ZStoryTypePiggybackData? = null

    var wasCancelled = false

    @JvmField
    var paused = false

    @JvmField
    var isStarted = false

    var isLongPressed = false

    /**
     * Stays -1 until onActivityCreated copies the "position" argument; it selects which progress
     * bar is animated.
     */
    var currentIndex = -1

    /**
     * When false, bindStoryData still builds the animator but does not post Type2AnimatorStarter.
     */
    var autoAdvance = true

    internal fun bindStoryData(data: ZStoryType2Data?) {
        // Returns before touching any view when there is nothing to show or the host activity is
        // finishing.
        if (data == null || activity?.isFinishing == true) {
            return
        }

        // Reaching the last story marks the parent story as watched
        if (currentIndex == (piggybackData?.stories?.size ?: 0) - 1) {
            appendStoryId("#", "watched_stories_catch")
        }

        val progressIndex = currentIndex
        val progressBarContainer = view?.findViewById<LinearLayout>(R.id.progressContainer)
        // Assumes the bars were already inflated; if no child exists at this index, no animator is
        // built and only the views below are filled.
        val progressBarView = progressBarContainer?.getChildAt(progressIndex)

        progressBarView?.let { pb ->
            progressAnimator?.cancel()
            progressAnimator = ObjectAnimator.ofInt(
                pb,
                "progress",
                0,
                1000000
            )
            // storyData.duration is multiplied by 1000 to get milliseconds, so 5 gives 5000 ms; a
            // null storyData gives a zero-length animation.
            progressAnimator?.duration = 1000 * (storyData?.duration ?: 0L)
            progressAnimator?.interpolator = AccelerateInterpolator()
            progressAnimator?.addListener(ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1(pb, this))

            if (autoAdvance) {
                // post() queues the starter to run after the messages already waiting on the UI
                // thread, not inside this call.
                pb.post(Type2AnimatorStarter(this))
            }
        }

        val mView = view?.findViewById<ConstraintLayout>(R.id.container)

        mView?.let {
            it.background = data.gradient?.getLinearGradientColorDrawable(it.context)
        }

        setImageDataWithGlide(view?.findViewById<ZRoundedImageView>(R.id.bgImage), data.media?.mediaData as? ImageData)

        context?.let {
            // Top margin is 10% of the screen height, e.g. 200 px on a 2000 px screen.
            view?.findViewById<ZRoundedImageView>(R.id.image).setMarginsIfChangedDefault(null, (it.getScreenHeight().times(0.1f)).toInt(), null, null)
        }
        setImageDataWithGlide(view?.findViewById<ZRoundedImageView>(R.id.image), data.image, 0.95f)

        setImageDataWithGlide(view?.findViewById<ZRoundedImageView>(R.id.topImage), data.topImage, 2.6f)

        view?.findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(26, data.title, color = R.color.sushi_white)
        )

        view?.findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(
            ZTextData.create(25, data.subtitle1, color = R.color.sushi_grey_400)
        )

        setZTextData(
            view?.findViewById(R.id.subtitle2),
            ZTextData.create(23, data.subtitle2, color = R.color.sushi_grey_300)
        )

        when {
            // The bottom button shows only with a title and an icon code that is null or
            // non-empty; title "Order" with code "" hides all three views.
            data.bottomContainer?.title != null && (data.bottomContainer?.icon?.code == null || data.bottomContainer?.icon?.code?.isNotEmpty() == true)-> {
                view?.findViewById<ZTextView>(R.id.bottomButton)?.visibility = View.VISIBLE
                view?.findViewById<ZSeparator>(R.id.bottomSeparator)?.visibility = View.VISIBLE
                view?.findViewById<ZIconFontTextView>(R.id.bottomIcon)?.visibility = View.VISIBLE

                view?.findViewById<ZTextView>(R.id.bottomButton).setZTextDataDefault(
                    ZTextData.create(25, data.bottomContainer?.title, color = R.color.sushi_white)
                )

                view?.findViewById<ZIconFontTextView>(R.id.bottomIcon)?.apply {
                    val iconData = data.bottomContainer?.icon

                    // Falls back to the default arrow when no icon or an empty icon code is given
                    if(!(data.bottomContainer?.icon?.code?.isEmpty() == true) && iconData != null) {
                        setIconViewData(iconData)
                    } else {
                        text = ResourceHelper.getString(R.string.icon_font_up_arrow_circle_fill)
                    }
                }

                view?.findViewById<View>(R.id.bottomContainer)?.setOnClickListener(BottomContainerClickListener(this, data))
            }

            else -> {
                view?.findViewById<ZTextView>(R.id.bottomButton)?.visibility = View.GONE
                view?.findViewById<ZSeparator>(R.id.bottomSeparator)?.visibility = View.GONE
                view?.findViewById<ZIconFontTextView>(R.id.bottomIcon)?.visibility = View.GONE
            }
        }

        // The left view passes 0 and the right view passes 1 to StoryPauseClickListener.
        view?.findViewById<View>(R.id.leftTapView)?.setOnClickListener(StoryPauseClickListener(0, this))

        view?.findViewById<View>(R.id.rightTapView)?.setOnClickListener(StoryPauseClickListener(1, this))
    }

    override fun onStoryCompleted() {
        progressAnimator?.let {
            if (it.isRunning) {
                // Set only when the animator is running, and before cancel(), so the flag is
                // already true when cancel() calls the animator's listeners.
                wasCancelled = true
                progressAnimator?.cancel()
            }
        }
    }

    override fun onNext() {
        progressAnimator?.let {
            if (it.isRunning) {
                // Has no effect when the animator is not running.
                progressAnimator?.pause()
            }
        }
    }

    fun setUpView(piggybackData: ZStoryTypePiggybackData?) {
        if (piggybackData == null) {
            return
        }

        this.piggybackData = piggybackData

        // setUpView returns before this block finishes; the view work happens later inside it.
        scope.launch(Dispatchers.IO, block = ZStoryFragmentType2SetUpViewClosure(this, piggybackData))
    }

    /**
     * Ids are joined with the separator into one stored string; an id already present is not added
     * again. parentStoryId must be non-null here or the call throws.
     */
    fun appendStoryId(separator: String, id: String) {
        // The key passed as id names the stored string, and an absent value reads as empty.
        // Example: stored "a", parent "b", separator "#" gives "a#b".
        val storyIds = Prefs.getString(id, "")
        val newStoryIds: String = if (storyIds.isEmpty()) {
            piggybackData?.parentStoryId!!
        } else {
            if (piggybackData?.parentStoryId!! in storyIds.split(separator)) {
                return
            } else {
                "$storyIds$separator${piggybackData?.parentStoryId!!}"
            }
        }

        Prefs.putString(id, newStoryIds)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Defaults to 0 when there are no arguments.
        currentIndex = arguments?.getInt("position") ?: 0

        val piggybackData = arguments?.getSerializable("zstory_type_2_data") as? ZStoryTypePiggybackData
        view?.findViewById<View>(R.id.leftTapView)?.setOnLongClickListener(longClickListener)
        view?.findViewById<View>(R.id.leftTapView)?.setOnTouchListener(touchListener)

        view?.findViewById<View>(R.id.rightTapView)?.setOnLongClickListener(longClickListener)
        view?.findViewById<View>(R.id.rightTapView)?.setOnTouchListener(touchListener)

        // The tap listeners are attached before setup so long press works while the setup
        // coroutine is still running.
        setUpView(piggybackData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_story_type2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        // Listeners are removed first so the cancel() that follows triggers no listener callbacks
        // on a destroyed fragment.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setPaused(isPaused: Boolean) {
        // true runs the whole setup again through setUpView; false cancels a running animator
        // through onStoryCompleted.
        if (isPaused) {
            setUpView(piggybackData)
        } else {
            onStoryCompleted()
        }
    }

    override fun onPrevious() {
        progressAnimator?.let {
            // Resumes only a paused animator; isLongPressed is cleared only in that case.
            if (it.isPaused) {
                progressAnimator?.resume()
                isLongPressed = false
            }
        }
    }

    private val longClickListener = View.OnLongClickListener {
        isLongPressed = true
        progressAnimator?.let {
            if (it.isRunning) {
                progressAnimator?.pause()
            }
        }
        // Returning true consumes the long press, so the tap view's click listener does not also
        // fire when the finger lifts.
        true
    }

    private val touchListener = View.OnTouchListener { view, motionEvent ->
        view?.onTouchEvent(motionEvent)
        // Releasing a long press resumes the paused progress
        if (motionEvent?.action == MotionEvent.ACTION_UP) {
            // Only a release that ends a long press resumes the animator; an ordinary tap leaves
            // it to the click listener.
            if (isLongPressed) {
                progressAnimator?.let {
                    if (it.isPaused) {
                        progressAnimator?.resume()
                    }
                }
                isLongPressed = false
            }
        }
        // Returning true marks the event as handled, since onTouchEvent has already processed it.
        true
    }

    companion object
}
