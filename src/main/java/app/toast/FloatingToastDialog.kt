/*
 * Shows a floating, non-modal dialog built from ToastType2ActionData, and tracks at most one such
 * toast at a time in companion state. enqueue is the entry point. If a toast is showing, it
 * dismisses that toast and posts a ToastShowRunnable 350 ms later; otherwise it calls show at
 * once. show builds the view through createView, places the window at the top or bottom, and
 * records the dialog in currentToast. Unless the duration is "indefinite", show also posts a
 * DismissTask. DismissTask, ToastShowRunnable and OnDismissClearListener all read or clear the
 * shared currentToast and pendingDismiss fields, and the dialog forwards button-click interactions
 * to its optional handler.
 */
package app.toast

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getActivity
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import unnamed.ToastClickListener
import java.lang.ref.WeakReference

class FloatingToastDialog(
    val interaction: ActionCardViewHolder.ActionHandler?,
    context: Context,
) : Dialog(context),
    ActionCardViewHolder.ActionHandler {
    /**
     * Holds the raw ttl string from the toast data. getDurationMillis turns it into a delay, and
     * "indefinite" stops show from scheduling any automatic dismissal.
     */
    var duration: String? = null
    /**
     * Holds the raw position string. show places the window at the bottom only for "bottom", and
     * at the top for any other value, null included.
     */
    var position: String? = null

    companion object {
        /**
         * The single shared slot for the toast shown last. It is held weakly so that this static
         * field does not keep the dialog, and through it its context, from being collected.
         */
        var currentToast: WeakReference<FloatingToastDialog>? = null
        /**
         * The latest ToastShowRunnable stored by enqueue. ToastShowRunnable.run compares itself to
         * this value, so setting it to null or to a newer runnable makes an earlier posted one do
         * nothing.
         */
        var pendingDismiss: Runnable? = null

        /**
         * Clears the pending runnable, so a queued ToastShowRunnable that fires later returns at
         * once. It then dismisses the tracked toast if that toast is still showing on a live
         * activity, and drops the reference.
         */
        fun dismissCurrent() {
            pendingDismiss = null
            currentToast
                ?.get()
                ?.let { current ->
                    pendingDismiss?.let { runnable ->
                        Handler(current.context.mainLooper).removeCallbacks(runnable)
                    }
                    pendingDismiss = null
                    if (isShowingOnActivity(current.context)) {
                        current.dismiss()
                    }
                    currentToast = null
                }
        }

        /**
         * Matching is exact and case-sensitive: "Short" gives 1000 ms, "medium" 2000 and "long"
         * 3000. Any other value, null included, gives 2000.
         */
        fun getDurationMillis(duration: String?): Long =
            when (duration) {
                "Short" -> 1000L
                "medium" -> 2000L
                "long" -> 3000L
                else -> 2000L
            }

        /**
         * Inflates a fresh toast layout on every call and fills it through an ActionCardViewHolder
         * that is given the same action handler that show passes to the dialog.
         */
        fun createView(
            context: Context,
            toastData: ToastType2ActionData,
            actionHandler: ActionCardViewHolder.ActionHandler?,
        ): View {
            val view = LayoutInflater.from(context).inflate(R.layout.floating_toast_snippet, null)
            val holder = ActionCardViewHolder(view, actionHandler)
            // Background
            val bgColorInt = toastData.bgColor?.let {
                // Falls back to sushi_grey_900 both when no bgColor is given and when
                // getColorFromData returns null for it.
                getColorFromData(holder.rootView.context, it)
                    ?: holder.rootView.resources.getColor(R.color.sushi_grey_900)
            }
                ?: holder.rootView.resources.getColor(R.color.sushi_grey_900)

            // The corner radius is the sushi_spacing_micro dimension in pixels.
            holder.rootView.setRoundedBackground(
                bgColorInt,
                holder.rootView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            )
            // Text Data
            holder.titleView.setZTextDataDefault(
                ZTextData.create(
                    zType = 23,
                    textData = toastData.title,
                    colorAttr = android.R.attr.textColorPrimaryInverse,
                ),
            )
            holder.subtitleView.setZTextDataDefault(
                ZTextData.create(
                    zType = 32,
                    textData = toastData.subtitle,
                    colorRes = R.color.sushi_red_400,
                ),
            )
            holder.iconView.setIconViewData(toastData.iconData)
            holder.icon2View.setIconViewData(toastData.iconData2)
            holder.rightActionButton?.setDataWithVisibility(toastData.buttonData, R.dimen.dimen_0)
            // Each click listener below gets its action and the holder, plus a distinct first
            // argument: 0 for the right button, 1 for the root and 2 for the second icon.
            val click = toastData.buttonData?.clickAction
            if (click != null) {
                holder.rightActionButton?.setOnClickListener(
                    ToastClickListener(0, click, holder),
                )
            } else {
                holder.rightActionButton?.setOnClickListener(null)
            }
            holder.imageView.setImageDataOrHideDefault(toastData.imageData)
            val rootClick = toastData.clickAction
            if (rootClick != null) {
                holder.rootView.setOnClickListener(
                    ToastClickListener(1, rootClick, holder),
                )
            } else {
                holder.rootView.setOnClickListener(null)
            }

            toastData.iconData2?.clickAction
                ?.let {
                    holder.icon2View?.setOnClickListener(
                        ToastClickListener(2, it, holder),
                    )
                } ?: holder.icon2View?.apply {
                // Runs when iconData2 or its click action is missing. setOnClickListener makes a
                // view clickable even with a null listener, so isClickable is cleared afterwards
                // to leave the icon non-clickable.
                setOnClickListener(null)
                isClickable = false
            }
            // Dashed underline text logic
            val underlineText = toastData.underlinedText?.text?.takeIf { it.isNotBlank() }
            val titleBaseText = toastData.title?.text

            // The dashed underline is added only when the title text exists and the underlined
            // text is not blank; an underline of only spaces skips this block.
            if (titleBaseText != null && underlineText != null) {
                holder.titleView?.let { titleView ->
                    val viewContext = holder.rootView.context
                    // Example: title "Order placed" with underline "Track" gives "Order placed
                    // Track".
                    val fullText = "$titleBaseText $underlineText"
                    val builder = SpannableStringBuilder(fullText)
                    val spanText = um.J2(underlineText)
                    val underlineColor =
                        getColorFromAttr(
                            viewContext,
                            android.R.attr.textColorPrimaryInverse,
                        )
                    // Each dimension falls back to 0f if resources is null. Thickness and dot gap
                    // both use sushi_spacing_micro, the offset uses sushi_spacing_between and the
                    // dot length uses border_stroke_width.
                    val underlineThickness =
                        viewContext.resources
                            ?.getDimension(
                                R.dimen.sushi_spacing_micro,
                            ) ?: 0f
                    val underlineOffset =
                        viewContext.resources
                            ?.getDimension(
                                R.dimen.sushi_spacing_between,
                            ) ?: 0f
                    val dotLength =
                        viewContext.resources
                            ?.getDimension(
                                R.dimen.border_stroke_width,
                            ) ?: 0f
                    val dotGap =
                        viewContext.resources
                            ?.getDimension(
                                R.dimen.sushi_spacing_micro,
                            ) ?: 0f
                    val config =
                        DashedUnderlineConfig(
                            underlineColor,
                            underlineThickness,
                            underlineOffset,
                            dotLength,
                            dotGap,
                        )
                    // The span starts right after the title and the joining space, so it covers
                    // only underlineText. Example: title "a b" with underline "b" gives "a b b",
                    // and the span starts at index 4.
                    builder.setSpan(
                        DashedUnderlineSpan(spanText, config),
                        titleBaseText.length + 1,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    // Replaces any text set on the title earlier with the spanned string, so it
                    // must run after the title setup above. BufferType.SPANNABLE keeps the spans
                    // attached.
                    titleView.setText(SpannableString(builder), TextView.BufferType.SPANNABLE)
                }
            }

            // The view fills the dialog window's width, which show sets, and its height follows
            // the content.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The whole toast is drawn at 90% opacity.
            view.alpha = 0.90f
            return view
        }

        /**
         * Builds, places and shows a new dialog at once. It replaces the tracked toast without
         * dismissing it; only enqueue dismisses a showing toast first.
         */
        fun show(
            context: Context,
            toastData: ToastType2ActionData,
            actionHandler: ActionCardViewHolder.ActionHandler?,
        ) {
            val dialog: FloatingToastDialog = FloatingToastDialog(actionHandler, context)
            val view = createView(context, toastData, actionHandler)
            // Duration and position must be set before the window setup and the dismiss scheduling
            // below, because both read these values from the dialog.
            dialog.duration = toastData.ttl
            dialog.position = toastData.position
            dialog.setContentView(view)
            currentToast = WeakReference(dialog)

            val screenWidth = getScreenWidth(dialog.context)
            // Example: a 1080 px screen and a 32 px page-side spacing give a margin of 64 and a
            // dialog width of 1016 px.
            val margin = dialog.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2
            val dialogWidth = screenWidth - margin

            dialog.window?.attributes?.apply {
                // The vertical offset is a fraction of the screen width, not its height. On a 1080
                // px wide screen this gives 216 px up from the bottom, or 108 px down from the
                // top.
                when (dialog.position) {
                    "bottom" -> {
                        windowAnimations = R.style.DialogAnimation
                        gravity = Gravity.BOTTOM
                        y = screenWidth / 5
                    }
                    else -> {
                        windowAnimations = R.style.DialogAnimationFromTop
                        gravity = Gravity.TOP
                        y = screenWidth / 10
                    }
                }
                // Nothing behind the toast is dimmed, in line with the FLAG_DIM_BEHIND cleared in
                // init.
                dimAmount = 0.0f
                dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                x = 0
            }

            dialog.show()
            // Only the exact string "indefinite" skips auto-dismiss. Otherwise the delay comes
            // from getDurationMillis; for example, "long" posts a DismissTask after 3000 ms on the
            // main looper.
            if (dialog.duration != "indefinite") {
                Handler(dialog.context.mainLooper).postDelayed(DismissTask(dialog, context), getDurationMillis(dialog.duration))
            }
            // Whatever dismisses this dialog afterwards, this listener clears currentToast, so
            // isShowingOnActivity then returns false.
            dialog.setOnDismissListener(OnDismissClearListener)
        }

        /**
         * Returns true only when the tracked toast is still reachable and showing, and getActivity
         * resolves the context to an activity that is neither destroyed nor finishing. The check
         * concerns the tracked toast, not any particular dialog.
         */
        fun isShowingOnActivity(context: Context): Boolean {
            val activity = getActivity(context)
            val current = currentToast?.get()
            return current != null &&
                    current.isShowing &&
                    activity != null &&
                    !activity.isDestroyed &&
                    !activity.isFinishing
        }

        fun enqueue(
            context: Context,
            toastData: ToastType2ActionData,
            actionHandler: ActionCardViewHolder.ActionHandler?,
        ) {
            // When a toast is showing, the new one is delayed by 350 ms so it appears after the
            // old one is dismissed. If getActivity returns null here, the old toast is dismissed
            // but nothing new is posted.
            if (isShowingOnActivity(context)) {
                currentToast?.get()?.dismiss()
                getActivity(context)?.let { activity ->
                    pendingDismiss?.let { Handler(activity.mainLooper).removeCallbacks(it) }
                    pendingDismiss =
                        ToastShowRunnable(activity, context, toastData, actionHandler)
                    pendingDismiss?.let {
                        Handler(activity.mainLooper).postDelayed(it, 350L)
                    }
                }
            } else {
                // A destroyed or finishing activity context makes the call do nothing, while a
                // non-Activity context skips both checks.
                if ((context as? Activity)?.isDestroyed == true) return
                if ((context as? Activity)?.isFinishing == true) return
                pendingDismiss?.let { Handler(context.mainLooper).removeCallbacks(it) }
                // Clearing the slot makes any ToastShowRunnable that is still posted return
                // without showing.
                pendingDismiss = null
                show(context, toastData, actionHandler)
            }
        }

        /**
         * The delayed show step posted by enqueue; it keeps everything that show needs until it
         * runs.
         */
        class ToastShowRunnable(
            val activity: Activity,
            val context: Context,
            val toastData: ToastType2ActionData,
            val actionHandler: ActionCardViewHolder.ActionHandler?,
        ) : Runnable {
            override fun run() {
                // Identity check: only the most recently stored runnable may show. A runnable
                // replaced by a later enqueue, or cleared by dismissCurrent or the immediate path,
                // exits here.
                if (pendingDismiss !== this) return
                pendingDismiss = null
                // Skips the show if the activity died during the delay, or if another toast is
                // already showing, for example one shown directly through show in the meantime.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (currentToast?.get()?.isShowing == true) {
                        return
                    }
                    show(context, toastData, actionHandler)
                }
            }
        }
    }

    /**
     * Runs in the constructor, before show calls setContentView, which requestWindowFeature
     * requires. The transparent background leaves only the view's rounded background visible.
     * FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Forwards button clicks to the handler given at construction, and does nothing when that
     * handler is null.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        interaction?.handleButtonClickInteraction(actionItemData)
    }
}
