/*
 * Binds a gold plan snippet state into a RecyclerView row: the header title, subtitle, icon,
 * separator and countdown, an action button, a benefits view pager, and background colors that
 * fall back to the window background. bind stores the state in a shared field and finishes by
 * calling refreshTimer. refreshTimer works out the remaining time from the host's server time and
 * the timer duration, may restart a one-second java.util.Timer, and updates the countdown text.
 * Timer ticks post their work to timerView, so state reads and view changes run on the main
 * thread. The host can restart the countdown through the primary snippet action and stop it
 * through the secondary one.
 */
package app.alert.popup

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.utils.formatDuration
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.rv.snippets.SnippetActionCallbacks
import app.shared.utils.common.helpers.extensions.ListUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

class GoldPlanViewHolder(
    itemView: View,
    val interaction: GoldPlanInteraction?,
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    /**
     * Used as both the initial delay and the period, so the first tick lands one interval after
     * scheduling.
     */
    val refreshIntervalMillis = 1000L

    val titleView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val timerView: ZTextView? = itemView.findViewById(R.id.timer)
    val iconView: ZIconFontTextView? = itemView.findViewById(R.id.icon)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    val headerView: View? = itemView.findViewById(R.id.header)
    val actionButton: ZUKButton? = itemView.findViewById(R.id.action_button)
    val benefitsSnippet: ZViewPagerSnippetType1 = itemView.findViewById(R.id.benefits_snippet)

    /**
     * Last bound state, null before the first bind. The click listener, the timer task and
     * refreshTimer all read it when they run, so they always use the latest bind.
     */
    var state: GoldSnippetType1State? = null

    /**
     * At most one live timer, because scheduleTimer cancels and drops the old one before it
     * creates another.
     */
    var countdownTimer: Timer? = null

    init {
        benefitsSnippet.interaction = interaction
        // Reads the state when the click happens, reports the button's click action, then tracks a
        // "click" event with that state.
        actionButton?.setOnClickListener {
            interaction?.onActionClick(state?.benefitSection?.buttonData?.clickAction)
            interaction?.trackEvent("click", state)
        }
        actionButton?.setSubtitleAllCaps(false)

    }

    /**
     * Returns milliseconds left, 0 when the time is up, or -1 when no countdown can be worked out.
     * Example: a duration of 300 s and a server time stamped 10 s ago give 300000 - 10000 =
     * 290000.
     */
    fun getRemainingTime(state: GoldSnippetType1State?): Long {
        val serverTimeMillis = interaction?.getServerTime(this.state?.header?.timer) ?: 0L
        val endTimeInSeconds = state?.header?.timer?.duration ?: 0
        return when { // Returns remaining time in millis
            // Subtracts the time elapsed since the server timestamp from the duration and clamps
            // the result at 0, so an overdue timer reads as finished rather than negative.
            serverTimeMillis > 0 && endTimeInSeconds > 0 -> {
                max(endTimeInSeconds * 1000L - (System.currentTimeMillis() - serverTimeMillis), 0L)
            }

            // With no server time the full duration is used. A timer without a duration therefore
            // yields 0, which counts as time up. A positive server time with a zero duration falls
            // through to -1 instead.
            serverTimeMillis == 0L && state?.header?.timer != null -> {
                endTimeInSeconds * 1000L
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Always tears down any existing timer first, so passing false just stops the countdown and
     * passing true restarts it from scratch.
     */
    fun scheduleTimer(ifScheduled: Boolean) {
        countdownTimer?.cancel()
        countdownTimer?.purge()
        countdownTimer = null
        if (ifScheduled) {
            countdownTimer = Timer()
            countdownTimer?.scheduleAtFixedRate(
                // Initial delay and period are the same interval
                PlanTimerTask(),
                refreshIntervalMillis,
                refreshIntervalMillis
            )
        }
    }

    /**
     * Sets every view from the given state. Passing null hides the optional parts and the timer
     * and applies the fallback colors.
     */
    fun bind(data: GoldSnippetType1State?) {
        state = data

        // Title
        titleView.setZTextDataDefault(
            ZTextData.create(
                34,
                data?.header?.title,
                textColorAttr = android.R.attr.textColorPrimary
            )
        )

        // Subtitle
        subtitleView.setZTextDataDefault(
            ZTextData.create(
                13,
                data?.header?.subtitle,
                textColorAttr = android.R.attr.textColorPrimary
            )
        )

        // Title icon
        iconView?.apply {
            text = data?.header?.icon?.code

            val colorResId = itemView.context.getColorFromData(data?.header?.icon?.color)
            // Falls back to the accent color when the icon's color data does not resolve.
            this.setTextColor(colorResId ?: itemView.context.getAccentColor())

            // The icon shows only when it has non-blank text and the header has no timer.
            visibility = if (!text.isNullOrBlank() && data?.header?.timer == null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Separator
        separatorView?.visibility = if (data?.header?.showSeparator == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Timer data
        data?.header?.timer?.let { timerData ->
            val timerText = timerData.title?.text
            // Only the styling is set here. The timer's visibility and text are decided later by
            // updateTimerText through refreshTimer.
            timerView?.apply {
                setZTextDataDefault(
                    ZTextData.create(
                        fontType = 25,
                        textData = timerData.title,
                        fallbackContentDescription = timerText,
                        textColorAttr = android.R.attr.colorAccent,
                    )
                )
                val timerBgColor =
                    itemView.context.getColorFromData(timerData.bgColor) ?: itemView.context.getWindowBackgroundColor()
                setStrokedBackgroundDefault(
                    backgroundColor = timerBgColor,
                    cornerRadius = itemView.resources.getDimension(R.dimen.sushi_corner_radius),
                    borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                    borderWidth = itemView.resources.getDimensionPixelOffset(R.dimen.border_stroke_width),
                )
            }
        } ?: run {
            // Without timer data, refreshTimer also gets -1 from getRemainingTime, which keeps the
            // view hidden.
            timerView?.visibility = View.GONE
        }

        // Header background color
        headerView?.apply {
            val colorResId = itemView.context.getColorFromData(data?.header?.bgColor)
            this.setBackgroundColor(colorResId ?: itemView.context.getWindowBackgroundColor())
        }

        // Action button
        val buttonData = data?.benefitSection?.buttonData?.takeIf { !it.text.isNullOrBlank() }
        if (buttonData != null) {
            // If the lookup returns -2147483647, color index 2 is used instead. The lookup runs
            // twice when it succeeds.
            val colorIndex = if (ZUKButton.colorIndexForName(buttonData.bgColor?.type) != -2147483647) {
                ZUKButton.colorIndexForName(buttonData.bgColor?.type)
            } else {
                2
            }
            // toNonNullString keeps a null text or subtext from reaching the button.
            actionButton?.setButtonPrimaryText(ListUtils.toNonNullString(buttonData.text))
            actionButton?.setButtonSubText(ListUtils.toNonNullString(buttonData.subtext))
            actionButton?.setButtonColor(colorIndex)
            actionButton?.visibility = View.VISIBLE
        } else {
            actionButton?.visibility = View.GONE
        }

        // Benefit contents
        benefitsSnippet.setData(data?.benefitSection?.benefitsData)
        // The data is handed to the pager even when it is hidden. The pager shows only when it has
        // at least one item.
        benefitsSnippet.visibility = if (!data?.benefitSection?.benefitsData?.items.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Container background color
        itemView.apply {
            val colorResId = itemView.context.getColorFromData(data?.benefitSection?.bgColor)
            this.setBackgroundColor(colorResId ?: itemView.context.getWindowBackgroundColor())
        }
        // Runs last, so the timer logic sees the newly stored state and sees views already set up.
        refreshTimer()
    }

    /**
     * The timer is rescheduled only when the host allows it, and it runs only while time remains.
     * Otherwise an already running timer is left as it is. The text is still updated once either
     * way.
     */
    fun refreshTimer() {
        val remainingTimeMillis = getRemainingTime(state)
        if (interaction?.shouldRunTimer() == true) {
            scheduleTimer(remainingTimeMillis > 0)
        }
        updateTimerText(remainingTimeMillis)
    }

    /**
     * Has three outcomes. A negative value hides the timer. Zero shows "00:00", puts the button
     * into loading and notifies the host. A positive value shows the formatted time. Every call
     * with zero notifies the host again, including from bind.
     */
    fun updateTimerText(remainingTimeMillis: Long) {
        when {
            remainingTimeMillis < 0 -> { // invalid case
                timerView?.visibility = View.GONE
                actionButton?.setLoading(false)
            }

            remainingTimeMillis == 0L -> { // time up
                timerView?.visibility = View.VISIBLE
                timerView?.text = "00:00"
                actionButton?.setLoading(true)
                interaction?.onTimerFinished()
            }

            else -> {
                actionButton?.setLoading(false)
                timerView?.visibility = View.VISIBLE
                timerView?.text = formatDuration(remainingTimeMillis)
            }
        }
    }

    /**
     * The primary snippet action recomputes the remaining time and may restart the countdown.
     */
    override fun onPrimaryAction() {
        refreshTimer()
    }

    /**
     * The secondary snippet action stops the countdown without touching the displayed text.
     */
    override fun onSecondaryAction() {
        scheduleTimer(false)
    }

    /**
     * Runs on the Timer's own thread but only posts work to timerView. If that view is absent,
     * ticks do nothing. When the remaining time hits 0 or below, the task cancels its own timer
     * before the last text update, so the finish path runs once per schedule.
     */
    inner class PlanTimerTask : TimerTask() {
        override fun run() {
            timerView?.post {
                val remainingTimeMillis = getRemainingTime(state)
                if (remainingTimeMillis <= 0) {
                    scheduleTimer(false)
                }
                updateTimerText(remainingTimeMillis)
            }
        }
    }

    /**
     * Also acts as the benefits pager's interaction, which is wired up in init. A getServerTime
     * result of 0 makes the countdown use the full duration.
     */
    interface GoldPlanInteraction : ZViewPagerSnippetType1.Interaction {
        fun onActionClick(clickAction: ActionItemData?)
        fun getServerTime(timerData: CrystalGoldPlanTimer?): Long
        fun shouldRunTimer(): Boolean
        fun onTimerFinished()
        fun trackEvent(event: String, state: GoldSnippetType1State?)
    }
}
