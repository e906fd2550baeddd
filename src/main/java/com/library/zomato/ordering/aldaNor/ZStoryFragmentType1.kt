package com.library.zomato.ordering.aldaNor

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.stories.StoriesActions
import app.stories.StoriesPresenter
import app.stories.Type1AnimatorStarter
import app.tracking.trackStoryData
import app.uikit.TrackingHelper
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryType1Data
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataWithGlide
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Story page of type 1 (background and main image, title, two subtitles, an icon and a footer),
 * shown by the lockdown stories parent for a group whose first page is [ZStoryType1Data]. It runs
 * one progress bar per page of the group as type 2 does, on the same story layout.
 */
class ZStoryFragmentType1 : BaseFragment(), StoriesActions {

    private val job = Job()

    val scope = CoroutineScope(Dispatchers.Main + job)

    var progressAnimator: ObjectAnimator? = null

    internal var storyData: ZStoryType1Data? = null

    var piggybackData: ZStoryTypePiggybackData? = null

    var wasCancelled = false

    /** Set by a tap on the right area: the ending animation moves to the next page. */
    var isStoryVisible = false

    /** Set by a tap on the left area: the ending animation moves to the previous page. */
    var isStoryStarted = false

    var isLongPressed = false

    var currentIndex = -1

    internal fun bindStoryData(data: ZStoryType1Data?) {
        if (data == null || activity?.isFinishing == true) {
            return
        }
        storyData = data
        // Reaching the last story marks the parent story as watched
        if (currentIndex == (piggybackData?.stories?.size ?: 0) - 1) {
            recordWatchedStory("#", "watched_stories_catch")
        }

        val progressBarView = view?.findViewById<LinearLayout>(R.id.progressContainer)?.getChildAt(currentIndex)
        progressBarView?.let { pb ->
            progressAnimator?.cancel()
            progressAnimator = ObjectAnimator.ofInt(pb, "progress", 0, 1000000)
            // The duration is in seconds; a missing one fills the bar at once.
            progressAnimator?.duration = 1000 * (data.duration ?: 0L)
            progressAnimator?.interpolator = AccelerateInterpolator()
            progressAnimator?.addListener(ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1(pb, this))
            pb.post(Type1AnimatorStarter(this))
        }

        view?.findViewById<ConstraintLayout>(R.id.container)?.let {
            it.background = data.gradient?.getLinearGradientColorDrawable(it.context)
        }
        setImageDataWithGlide(view?.findViewById<ZRoundedImageView>(R.id.bgImage), data.bgImage)
        setImageDataWithGlide(view?.findViewById<ZRoundedImageView>(R.id.image), data.image)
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

        // The footer row: the footer text with the story's icon, hidden without a footer.
        val footerVisibility = if (data.footer != null) View.VISIBLE else View.GONE
        view?.findViewById<ZTextView>(R.id.bottomButton)?.visibility = footerVisibility
        view?.findViewById<ZSeparator>(R.id.bottomSeparator)?.visibility = footerVisibility
        view?.findViewById<ZIconFontTextView>(R.id.bottomIcon)?.visibility = footerVisibility
        if (data.footer != null) {
            view?.findViewById<ZTextView>(R.id.bottomButton).setZTextDataDefault(
                ZTextData.create(25, data.footer, color = R.color.sushi_white)
            )
            view?.findViewById<ZIconFontTextView>(R.id.bottomIcon).setIconViewData(data.icon)
        }

        view?.findViewById<View>(R.id.leftTapView)?.setOnClickListener {
            isStoryStarted = true
            isStoryVisible = false
            progressAnimator?.cancel()
        }
        view?.findViewById<View>(R.id.rightTapView)?.setOnClickListener {
            isStoryVisible = true
            isStoryStarted = false
            progressAnimator?.cancel()
        }
    }

    override fun onStoryCompleted() {
        progressAnimator?.let {
            if (it.isRunning) {
                // Set before cancel so the listener tells a deliberate stop from a natural end.
                wasCancelled = true
                it.cancel()
            }
        }
    }

    override fun onNext() {
        progressAnimator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }
    }

    override fun onPrevious() {
        progressAnimator?.let {
            if (it.isPaused) {
                it.resume()
                isLongPressed = false
            }
        }
    }

    /**
     * A true value reloads the view through setUpView, while false stops the running progress as
     * completed.
     */
    override fun setPaused(paused: Boolean) {
        if (paused) {
            setUpView(piggybackData)
        } else {
            onStoryCompleted()
        }
    }

    /**
     * Starts from the page saved for the parent story (from the first one when it was watched),
     * builds one progress bar per page and binds that page.
     */
    fun setUpView(piggybackData: ZStoryTypePiggybackData?) {
        if (piggybackData == null) {
            return
        }
        this.piggybackData = piggybackData
        scope.launch(Dispatchers.IO) {
            val db = (parentFragment as? StoriesPresenter)?.loadStoryData(piggybackData.parentStoryId!!)
            currentIndex = if (db == null || db.isWatched) 0 else db.currentStoryIndex
            val data = piggybackData.stories.getOrNull(currentIndex)?.storyPageData as? ZStoryType1Data
            if (data != null) {
                withContext(Dispatchers.Main) {
                    TrackingHelper.instance.trackStoryData(data)
                    addProgressBars(piggybackData.stories.size)
                    bindStoryData(data)
                }
            }
        }
    }

    private fun addProgressBars(count: Int) {
        val container = view?.findViewById<LinearLayout>(R.id.progressContainer) ?: return
        container.removeAllViews()
        for (index in 0 until count) {
            val pb = layoutInflater.inflate(R.layout.zstory_progress_view, container, false) as? ProgressBar
            (pb?.progressDrawable as? LayerDrawable)?.getDrawable(1)
                ?.setColorFilter(ResourceHelper.getColor(R.color.color_white_trans_eighty), PorterDuff.Mode.SRC_IN)
            val params = LinearLayout.LayoutParams(0, ResourceHelper.getDimensionPixelOffset(R.dimen.size_6), 1f)
            // Gaps between bars, none after the last.
            if (index < count - 1) {
                params.setMargins(0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), 0)
            }
            pb?.layoutParams = params
            if (index < currentIndex) {
                pb?.progress = 1000000
            }
            container.addView(pb)
        }
    }

    /**
     * Adds the parent story's id to the ids stored under [key], joined by [separator], unless it is
     * there already.
     */
    fun recordWatchedStory(separator: String, key: String) {
        val parentStoryId = piggybackData?.parentStoryId!!
        val storyIds = Prefs.getString(key, "")
        val newStoryIds = when {
            storyIds.isEmpty() -> parentStoryId
            parentStoryId in storyIds.split(separator) -> return
            else -> "$storyIds$separator$parentStoryId"
        }
        Prefs.putString(key, newStoryIds)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentIndex = arguments?.getInt("position") ?: 0
        val piggybackData = arguments?.getSerializable("zstory_type_1_data") as? ZStoryTypePiggybackData
        // A hold on either side pauses the progress; releasing it resumes.
        listOf(R.id.leftTapView, R.id.rightTapView).forEach { id ->
            view?.findViewById<View>(id)?.setOnLongClickListener {
                isLongPressed = true
                progressAnimator?.let { if (it.isRunning) it.pause() }
                true
            }
            view?.findViewById<View>(id)?.setOnTouchListener(touchListener)
        }
        setUpView(piggybackData)
    }

    private val touchListener = View.OnTouchListener { view, motionEvent ->
        view?.onTouchEvent(motionEvent)
        if (motionEvent?.action == MotionEvent.ACTION_UP && isLongPressed) {
            progressAnimator?.let { if (it.isPaused) it.resume() }
            isLongPressed = false
        }
        // Returning true marks the event as handled, since onTouchEvent has already processed it.
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Type 1 pages use the same story layout as type 2; its top image stays empty.
        return inflater.inflate(R.layout.fragment_story_type2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any setUpView coroutine still running on the fragment's scope.
        job.cancel()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    companion object
}
