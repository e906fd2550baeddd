/*
 * Builds a location header row from an inflated layout and exposes setters for its title,
 * subtitle, left action, two right actions, profile image and red notification dots. The
 * constructor looks up every child view once and keeps it in a field, and every setter works on
 * those fields or on views found by id. An integer bitmask passed to setLocationSnippetFlags is
 * stored in flags; runIfFlagSet tests it to toggle the left image, re-anchor the dashed underline
 * and install a default location icon. Title and subtitle setters also rewrite the talkback text
 * on the clickable location container.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.core.commons.helpers.ResourceUtils
import app.core.widgets.views.setTalkbackText
import app.core.widgets.views.setupTextView
import com.zomato.ui.android.R
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.zimageloader.ZImageLoader
import f.j.b.f.h.a.um

class LocationSnippet  : LinearLayout {
    /**
     * Found through root only after the backgrounds and left action are set up; it is the
     * underline that the extended-underline flag re-anchors.
     */
    private val dashedUnderline: ZImageView
    private var locationContainer: ViewGroup
    private var bottomSpace: Space
    /**
     * Bitmask last passed to setLocationSnippetFlags; it starts at 0, so no flag-gated branch runs
     * until that setter is called.
     */
    private var flags: Int = 0
    private var root: ConstraintLayout
    var action2: View
    var action1: ViewGroup
    private var leftAction: ViewGroup
    private var leftActionImage: ZImageView
    private var highlightView: View
    private var profileImage: ZCircularImageView
    private var chatHighlight: View
    private var titleView: TextView

    companion object AccessibilityHelper {
        /**
         * Formats the accessibility_location_snippet string with the given text and passes the
         * result through um.I2; setTitle and setSubtitle both use it for the container's talkback
         * text.
         */
        fun getAccessibilityLabel(subtitle: String?) = um.I2(
            ResourceUtils.getStringWithArgs(
                R.string.accessibility_location_snippet,
                subtitle)
        )
    }

    /**
     * Adapts a Boolean-returning lambda to a click listener; the returned Boolean is discarded.
     */
    private class LeftActionClickListener(val listener: () -> Boolean) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener()
        }
    }

    /**
     * Runs action only when every bit of flag is present in flags. For example, with flags =
     * 0b101, flag 0b100 runs but flag 0b110 does not; a flag of 0 always runs.
     */
    fun runIfFlagSet(flag: Int, action: () -> kotlin.Unit) {
        if ((flags and flag) == flag) {
            action()
        }
    }

    private class HeaderClickListener(val clickAction: () -> kotlin.Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            clickAction()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this view itself.
        val view = inflater.inflate(R.layout.location_snippet, this, true)
        titleView = view.findViewById(R.id.location_title)
        root = view.findViewById(R.id.location_container_root)
        leftAction = view.findViewById(R.id.left_action)
        action1 = view.findViewById(R.id.action_1)
        action1.findViewById<TextView>(R.id.icon_font)
        action2 = view.findViewById(R.id.action_2)
        locationContainer = view.findViewById(R.id.location_container)
        profileImage = view.findViewById(R.id.profile_image)
        highlightView = view.findViewById(R.id.highlight)
        chatHighlight = view.findViewById(R.id.chat_highlight)
        leftActionImage = view.findViewById(R.id.left_action_image_view)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        // The same pixel radius fills all eight slots of the radii array, an x and y value for
        // each of the four corners, so both dots get uniformly rounded corners.
        val strokeRadius: Float = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        highlightView.setRoundedStrokeBackground(
            ResourceUtils.getColor(R.color.sushi_red_500), floatArrayOf(strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius), ResourceUtils.getColor(
                R.color.sushi_white), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        chatHighlight.setRoundedStrokeBackground(
            ResourceUtils.getColor(R.color.sushi_red_500), floatArrayOf(strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius), ResourceUtils.getColor(
                R.color.sushi_white), ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        titleView.setupTextView()
        // Starts with the left action hidden; setLeftActionVisibility(true) or the
        // LOCATION_DEFAULT_ICON flag shows it.
        setLeftActionVisibility(false)
        dashedUnderline = root.findViewById(R.id.location_dashed_underline)
    }

    /**
     * Both null and false leave the dot hidden, because the view is set to GONE first and only an
     * explicit true shows it.
     */
    fun setProfileDotVisible(showHighlight: Boolean?) {
        highlightView.visibility = View.GONE
        if (showHighlight == true) {
            highlightView.visibility = View.VISIBLE
        }
    }

    fun setSecondActionDotVisibility(visible: Boolean) {
        if (visible) chatHighlight.visibility = View.VISIBLE else chatHighlight.visibility = View.GONE
    }

    fun setFirstActionIconText(text: String) {
        action1.findViewById<ZIconFontTextView>(R.id.icon_font).text = text
    }

    fun setLeftActionIconText(text: String) {
        leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).text = text
    }

    fun setLeftActionIconSize(dimen: Int) {
        // dimen is a resource id. It is resolved to pixels and applied in COMPLEX_UNIT_PX, so the
        // text size is not scaled again.
        leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimen))
    }

    fun setSecondActionIconText(text: String) {
        action2.findViewById<ZIconFontTextView>(R.id.icon_font).text = text
    }

    /**
     * height is a dimension resource id, not a pixel value. Assigning layoutParams back makes the
     * view pick up the new height.
     */
    fun setBottomSpaceHeight(height: Int) {
        bottomSpace.apply {
            val params = layoutParams.apply {
                this.height = ResourceUtils.getDimensionPixelOffset(height)
            }
            layoutParams = params
        }
    }

    fun setBackGroundColor(color: Int) {
        findViewById<ConstraintLayout>(R.id.location_container_root).setBackgroundColor(color)
    }

    fun setFirstActionColor(color: Int) {
        action1.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
    }

    fun setLeftActionColor(color: Int) {
        leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).setTextColor(color)
    }

    fun setHeaderVisibility(visible: Boolean) {
        // Shows or hides the whole profile_container frame, not just the profile image.
        if (visible) findViewById<FrameLayout>(R.id.profile_container).visibility = View.VISIBLE else findViewById<FrameLayout>(R.id.profile_container).visibility = View.GONE
    }

    fun setSecondActionVisibility(visible: Boolean) {
        if (visible) action2.visibility = View.VISIBLE else action2.visibility = View.GONE
    }

    fun setFirstActionVisibility(visible: Boolean) {
        if (visible) action1.visibility = View.VISIBLE else action1.visibility = View.GONE
    }

    fun setUnderlineColor(color: Int) {
        dashedUnderline.setColorFilter(color)
    }

    /**
     * Also clears the subtitle, so any subtitle must be set after the title. The talkback label is
     * built from the title unless a later setSubtitle replaces it.
     */
    fun setTitle(title: String?) {
        titleView.text = title
        setTitleTalkbackText( getAccessibilityLabel(title))
        setSubtitle(null)
    }

    fun setTitleColor(color: Int?) {
        // A null color is ignored and the current title color is kept.
        color?.let {
            titleView.setTextColor(color)
        }
    }

    fun setLeftActionVisibility(visible: Boolean) {
        leftAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFirstActionClickListener(clickListener: View.OnClickListener) {
        action1.setOnClickListener(clickListener)
    }

    fun setLeftActionClickListener(listener: () -> Boolean) {
        leftAction.setOnClickListener(LeftActionClickListener(listener))
    }

    fun setSecondActionClickListener(clickListener: View.OnClickListener) {
        action2.setOnClickListener(clickListener)
    }

    fun setTitleTalkbackText(talkbackText: String) {
        locationContainer.setTalkbackText(talkbackText)
    }

    fun setLeftActionTalbackText(talkbackText: String) {
        leftAction.setTalkbackText(talkbackText)
    }

    fun setHeaderClickListener(clickAction : () -> Unit){
        // Only taps on the profile image run clickAction; the rest of the header container has no
        // listener here.
        profileImage.setOnClickListener(HeaderClickListener(clickAction))
    }

    /**
     * Each call replaces all stored flags and resets the left image to GONE first. The underline
     * and default-icon branches only apply their changes, so clearing those flags in a later call
     * does not undo them.
     */
    fun setLocationSnippetFlags(flagIn: Int) {
        flags = flagIn
        leftActionImage.visibility = View.GONE
        runIfFlagSet(LocationFlagConfigHolder.LOCATION_IMAGE_ENABLED) {
            leftActionImage.visibility = View.VISIBLE
        }
        runIfFlagSet(LocationFlagConfigHolder.LOCATION_UNDERLINE_EXTENDED) {
            // Align the start of the dashed underline with the start of the left action image
            ConstraintSet().apply {
                (locationContainer as? ConstraintLayout)?.let {
                    // Cloning copies the container's existing constraints so that applyTo changes
                    // only the underline's start connection.
                    clone(it)
                    connect(R.id.location_dashed_underline, ConstraintSet.START, R.id.left_action_image_view, ConstraintSet.START)
                    applyTo(it)
                }
            }
            leftAction.findViewById<ZIconFontTextView>(R.id.icon_font).setMarginsIfChangedDefault(0)
            findViewById<LinearLayout>(R.id.location_inner_container)
                .setMarginsFromResourcesDefault(R.dimen.sushi_spacing_nano)
            findViewById<ZImageView>(R.id.location_dashed_underline)
                .setMarginsFromResourcesDefault(R.dimen.sushi_spacing_mini)
        }
        runIfFlagSet(LocationFlagConfigHolder.LOCATION_DEFAULT_ICON) {
            setLeftActionIconText(ResourceUtils.getString(R.string.icon_font_location))
            setLeftActionVisibility(true)
            setLeftActionIconSize(R.dimen.sushi_spacing_loose)
        }
    }

    /**
     * A non-null subtitle is shown and replaces the talkback label with one built from the
     * subtitle. A null subtitle only hides the view and leaves the current label in place.
     */
    fun setSubtitle(subtitle: String?) {
        subtitle?.let{
            findViewById<ZTextView>(R.id.location_subtitle).apply {
                text = it
                visibility = View.VISIBLE
            }
            setTitleTalkbackText( getAccessibilityLabel(it))
        } ?: run {
            findViewById<ZTextView>(R.id.location_subtitle).apply {
                visibility = View.GONE
            }
        }
    }

    fun setHeaderImage(headerUrl: String) {
        ZImageLoader.loadImageSimple(profileImage, headerUrl)
    }

    fun setLocationClickListener(clickListener: View.OnClickListener) {
        // This is the same container that carries the title talkback text, so the click target and
        // the spoken label stay on one view.
        locationContainer.setOnClickListener(clickListener)
    }
}
