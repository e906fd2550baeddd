/*
 * Drives the consumer location header: it supplies the snippet's location, bookmark and chat
 * actions, tracks unread chats and shows location prompts. Taps on the location area and several
 * prompt actions lead to startLocationSearch, which first dismisses any open center dialog and
 * then starts the search with an address config. showLocationPrompt picks one of three ways to
 * show a prompt from its alignment: a popup anchored to the snippet, a Dialog kept in the dialog
 * field, or a bottom sheet fragment. Chat state arrives through ChatBroadcastReceiver calls to
 * onChatCountChanged and is restored from Prefs each time the fragment is shown.
 */
package com.application.zomato.tabbed.location

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.alert.popup.AlertPopupHolder
import app.bridge.AppUtils
import app.helpers.ActivityUtils
import app.location.AnalyticsTracker
import app.location.LocationAnalytics
import app.location.core.LocationController
import app.location.prompt.AlertButtonListener
import app.location.prompt.LocationPromptClickListener
import app.location.prompt.LocationPromptRunnable
import app.location.prompt.OutsideTouchListener
import app.ui.triangle.LocationPromptCallback
import app.utils.Prefs
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.main.ChatBroadcastReceiver
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.getActivity
import welvetro.internal.BottomSheetCallback
import kotlin.jvm.internal.Ref
import unnamed.PromptClickListener
import java.util.HashMap

/**
 * Abstract, so only subclasses are created; it registers itself with ChatBroadcastReceiver as the
 * ChatInteraction and receives bottom sheet results through BottomSheetCallback.
 */
abstract class ConsumerLocationFragment : LocationFragment(), ChatBroadcastReceiver.ChatInteraction, BottomSheetCallback {

    /**
     * Has no members; it is only the type of the viewModel field and the class passed to get in
     * onAttach.
     */
    interface LocationViewModel

    /**
     * Uses the icon font code from the snippet data's leftActionIconFont when present, otherwise
     * the location icon string resource.
     */
    override fun getLeftActionText(): String? {
            val actionIcon = getSnippetData2()?.value?.leftActionIconFont
            return actionIcon?.code ?: ResourceHelper.getString(R.string.icon_font_location)
        }

    override fun getBackButtonTalkbackText2(): String =
        LocationSnippet.getAccessibilityLabel(getLocationName())

    override fun shouldUseTalkback(): Boolean = true

    /**
     * The lambda starts the search and always returns true.
     */
    override fun getLeftActionClickListener(): (() -> Boolean) = {
            startLocationSearch()
            true
        }

    /**
     * An open center dialog is dismissed before the search starts.
     */
    override fun startLocationSearch() {
        dismissPrompt()
        // Add-address is offered only when the SHOW_ADD_ADDRESS_HOME pref (default true) is set
        // and ordering is available; a true pref with ordering unavailable gives false.
        val addressConfig = LocationSearchActivityStarterConfig(
            searchType = SearchType.DEFAULT,
            showAddAddress = Prefs.getBoolean("SHOW_ADD_ADDRESS_HOME", true)
                && AppUtils.isOrderingAvailable(),
            source = getSearchSource()
        )

        // The search starts only while an activity is attached, but the analytics call below runs
        // even when activity is null.
        activity?.let {
            LocationController.getLocationHelper().start(it, addressConfig)
        }
        // The label is the footer text or, when that is null, the talkback name of the search
        // source, and it is sent with the config's sessionId.
        AnalyticsTracker.trackSearchLocationTapped(
            getFooterText()
                ?: getSearchSourceTalkbackName(getSearchSource()),
            addressConfig.sessionId
        )
    }

    /**
     * Does nothing here; subclasses can override it, and it runs after the bookmark or login
     * screen is started.
     */
    open fun onBookmarkClicked() {

    }

    /**
     * Logged-in users get the bookmarks screen and others get the login intent with the
     * "ConsumerLocationBookmark" string. Nothing starts without a context, but onBookmarkClicked
     * runs either way.
     */
    final override fun getFirstActionClickListener(): View.OnClickListener = View.OnClickListener {
            context?.let { ctx ->
                startActivity(if (AppUtils.isLoggedIn()) Intent(ctx, NitroBookmarksActivity::class.java)
                    else ZomatoActivity.createIntent(ctx, "ConsumerLocationBookmark"))
            }
            onBookmarkClicked()
        }
    override fun getFirstActionText(): String? = ResourceHelper.getString(R.string.icon_font_bookmark_fill)
    /**
     * The last known unread chat count, which onChatCountChanged also writes to the
     * unread_chat_count pref.
     */
    var unreadChatCount = DEFAULT_VALUE
    /**
     * Set in onAttach.
     */
    var viewModel: LocationViewModel? = null
    @JvmField
    var popup: LocationPromptCallback? = null
    /**
     * Holds the dialog for center-aligned prompts so that dismissPrompt can close it later.
     */
    var dialog: Dialog? = null

    /**
     * Builds a new ChatClickListener on each call.
     */
    final override fun getSecondActionClickListener(): View.OnClickListener = ChatClickListener(this)

    override fun getSecondActionText(): String? = ResourceHelper.getString(R.string.icon_font_location_fill)

    /**
     * Shows the profile red dot from the cached user's isShowProfileRedDot flag and does nothing
     * while snippet is null.
     */
    override fun getPlaceholderAction(): Unit {
            if (snippet != null) {
                snippet!!.setProfileDotVisible(UserManager.getCachedUser().value?.isShowProfileRedDot)
            }
        }

    /**
     * Only tracked results are logged, as a "dismiss" tap with the sheet's type, or an empty
     * string when the data is null.
     */
    override fun onSheetData(tracked: Boolean, welveTroData: WelveTroData?) {
        if (tracked) {
            LocationAnalytics.trackLocationHomePromptTapped(
                welveTroData?.type ?: "",
                "dismiss",
                "",
                ""
            )
        }
    }

    override fun onSheetDismissed()  {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = get(LocationViewModel::class.java)
    }

    /**
     * A ChatBroadcastReceiver is created with this fragment passed as both of its last two
     * arguments, and only when a context is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            ChatBroadcastReceiver(it, this, this)
        }
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        unreadChatCount = Prefs.getInt("unread_chat_count", 0)
        // With no unread chats the icon is still refreshed if the last chat was at most 60 minutes
        // ago. Because of integer division, a timestamp 60 min 59 s old gives 60 and calls
        // onChatCountChanged(0), while 61 minutes, or a missing timestamp of -1, returns early.
        if (unreadChatCount <= 0) {
            val lastChatTimestamp = Prefs.getLong("last_chat_timestamp", -1L)
            // to refresh chat icon state
            val lessThan60MinutesAgo = lastChatTimestamp != -1L && (System.currentTimeMillis() - lastChatTimestamp) / 60000L <= 60L
            if (!lessThan60MinutesAgo) {
                return
            }
        }
        onChatCountChanged(unreadChatCount)
    }

    /**
     * The dot shows only for a positive count, but the second action is always shown as the chat
     * icon with a new ChatClickListener. The field and pref update even while snippet is null.
     */
    override fun onChatCountChanged(count: Int) {
        snippet?.setSecondActionDotVisibility(count > 0)
        unreadChatCount = count
        Prefs.putInt("unread_chat_count", count)
        snippet?.setSecondActionVisibility(true)
        snippet?.let {
            val string = ResourceHelper.getString(R.string.icon_font_chat)
            it.setSecondActionIconText(string)
        }
        snippet?.setSecondActionClickListener(ChatClickListener(this))
    }

    /**
     * Form results are ignored here.
     */
    override fun onFormResults(formResult: HashMap<String, String?>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dismisses the dialog when the fragment's activity is valid. Otherwise it uses the activity
     * resolved from the dialog's own context and leaves the dialog showing if that one is invalid
     * too.
     */
    fun dismissPrompt() {
        if (dialog?.isShowing == true && !ActivityUtils.isActivityInvalid(activity)) {
            dialog?.dismiss()
        } else if (dialog?.isShowing == true) {
            // dismiss only while the dialog's own activity is alive
            val context = dialog?.context
            val currentActivity = if (context != null) getActivity(context) else null

            if (!ActivityUtils.isActivityInvalid(currentActivity)) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * The prompt popup itself was tapped (PromptClickListener has dismissed it): it leads to the
     * location search.
     */
    fun handlePromptAction() {
        startLocationSearch()
    }

    /**
     * Returns true for the top, center and bottom alignments, including when a top prompt is
     * skipped because the snippet container is gone, and false for any other alignment.
     */
    fun showLocationPrompt(zomatoLocationPrompt: ZomatoLocation.LocationPrompt): Boolean {
        when (zomatoLocationPrompt.alignment) {
            "top" -> {
                // With the snippet container gone there is nothing to anchor to, yet the prompt
                // counts as handled.
                if (getSnippetContainer()?.visibility == View.GONE) {
                    return true
                }
                // A popup still showing from an earlier prompt is closed before the field is
                // replaced.
                popup?.let { popupIt ->
                    if (popupIt.isShowing) {
                        popupIt.dismiss()
                    }
                }

                // The popup is anchored to the snippet with bottom gravity, ignores inside and
                // outside touches, and is shifted by the negated page side spacing.
                // PromptClickListener gets 0 for the popup itself, 1 for the primary button and 2
                // for the dismiss icon.
                snippet?.let { anchorView ->
                    popup = LocationPromptCallback.Builder(anchorView.context)
                        .setAnchorView(anchorView)
                        .setDismissOnInsideTouch(false)
                        .setGravity(Gravity.BOTTOM)
                        .setShowArrow(false)
                        .setDismissOnOutsideTouch(false)
                        .setHeightAsWrapContent()
                        .setToolTipArrowVisibility(false)
                        .setHorizontalYOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * -1)
                        .setAnimated(false)
                        .setLayout(R.layout.layout_location_prompt_popup)
                        .setDimBackground(false)
                        .setHighlightShape(1)
                        .setArrowHeight(0.0f)
                        .setListener(
                            PromptClickListener(
                                0, this, zomatoLocationPrompt
                            )
                        ).build()

                    // ENABLE_GPS and ALLOW_LOCATION_PERMISSION prompts give the secondary button a
                    // grey stroke and white text. Every other type gets a white rounded background
                    // and red text.
                    val enableGps =
                        zomatoLocationPrompt.type == "ENABLE_GPS" || zomatoLocationPrompt.type == "ALLOW_LOCATION_PERMISSION"
                    val backgroundRes = if (enableGps)
                        R.drawable.rounded_grey_stroke_4dp
                    else
                        R.drawable.background_white_rounded_corners
                    val colorRes = if (enableGps) R.color.sushi_white else R.color.sushi_red_400
                    val colorValue = ResourceHelper.getColor(colorRes)

                    popup?.findViewById<ZTextView>(R.id.title)?.text = zomatoLocationPrompt.title?.text
                    popup?.findViewById<ZTextView>(R.id.subtitle)?.text =
                        zomatoLocationPrompt.subtitle?.text
                    // Button labels use the text data's text and fall back to the plain string
                    // field.
                    popup?.findViewById<ZTextView>(R.id.primary_cta)?.let { bt1 ->
                        bt1.text = (zomatoLocationPrompt.primaryButton?.text ?: zomatoLocationPrompt.primaryButtonText)
                        bt1.setOnClickListener(
                            PromptClickListener(1, this, zomatoLocationPrompt)
                        )
                    }
                    popup?.findViewById<ZTextView>(R.id.secondary_cta)?.let { bt2 ->
                        bt2.text = (zomatoLocationPrompt.secondaryButton?.text ?: zomatoLocationPrompt.secondaryButtonText)
                        // The listener receives the same color and background that style this
                        // button.
                        bt2.setOnClickListener(LocationPromptClickListener(colorValue, backgroundRes, this, zomatoLocationPrompt))
                        bt2.setTextColor(colorValue)
                        bt2.setBackgroundResource(backgroundRes)
                    }
                    popup?.findViewById<ZIconFontTextView>(R.id.dismiss)?.setOnClickListener(
                        PromptClickListener(
                            2, this, zomatoLocationPrompt
                        )
                    )

                    // This method does not call show on the popup; LocationPromptRunnable is
                    // posted on the anchor view to run 500 ms later with this fragment and the
                    // prompt.
                    anchorView.postDelayed(
                        LocationPromptRunnable(
                            this,
                            zomatoLocationPrompt
                        ), 500L
                    )

                }
            }
            "center" -> {
                // show the prompt as a dialog
                context?.let { ctx ->
                    val alertDialogView = LayoutInflater.from(ctx)
                        .inflate(R.layout.layout_location_alert_popup, null, false)

                    val image = alertDialogView.findViewById<ZRoundedImageView>(R.id.alert_image)

                    // manually set width and height on the rounded image view
                    var params = image.layoutParams
                    // Both sides use the height48 dimension, so the image is square.
                    params.height = ResourceHelper.getDimensionPixelSize(R.dimen.height48)
                    params.width = ResourceHelper.getDimensionPixelSize(R.dimen.height48)

                    image.layoutParams = params

                    // Kept in the dialog field so that dismissPrompt, and through it
                    // startLocationSearch, can close it.
                    dialog = Dialog(ctx).apply {
                        setContentView(alertDialogView)
                    }
                    // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive ACTION_OUTSIDE for touches
                    // beyond it, and the transparent background lets the layout's own shape show.
                    dialog?.window?.let { window ->
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        )
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Tap counting is set up only when tapsToDismiss converts to a positive
                        // Int: 3 seeds the counter with 3 for OutsideTouchListener, while null, 0
                        // or a negative value attaches no listener.
                        zomatoLocationPrompt.tapsToDismiss?.toInt()?.takeIf { TAP_LIMIT ->
                            TAP_LIMIT > 0
                        }?.apply {
                            // Ref.IntRef is a mutable int box, so OutsideTouchListener can change
                            // the count it was handed.
                            val counter = Ref.IntRef()
                            with(counter) { element = this@apply!! }
                            window.decorView.setOnTouchListener(
                                    OutsideTouchListener(
                                            counter,
                                            window,
                                            alertDialogView,
                                            this@ConsumerLocationFragment,
                                            zomatoLocationPrompt
                                    )
                            )
                        }
                    }
                    // Back presses and outside touches cannot cancel the dialog.
                    dialog?.setCancelable(false)

                    // AlertPopupHolder binds the prompt into the inflated view with an
                    // AlertButtonListener. An impression is then logged with the prompt's type and
                    // its title text, or an empty string.
                    AlertPopupHolder(alertDialogView, AlertButtonListener(this, zomatoLocationPrompt)).bindAlert(zomatoLocationPrompt)
                    LocationAnalytics.trackLocationHomePromptImpression(zomatoLocationPrompt.type, "", zomatoLocationPrompt.title?.text ?: "")

                    // Copies the window's attributes first, so that only the width changes: on a
                    // 1080 px screen the width becomes 864 px.
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(dialog?.window?.attributes)
                    lp.width = (ViewUtils.getScreenWidth() * 0.8).toInt()
                    dialog?.window?.attributes = lp

                    // Shown only while the activity is valid, though the dialog stays in the field
                    // either way.
                    if (!ActivityUtils.isActivityInvalid(activity)) {
                        dialog?.show()
                    }
                }
            }
            "bottom" -> {
                // Prompts carrying genericSnippetData open as a WelveTro sheet and all others open
                // LocationCorrectionPromptFragment, in both cases only while the activity is valid
                // and the fragment is visible.
                when {
                    zomatoLocationPrompt.genericSnippetData != null -> {
                        if (!ActivityUtils.isActivityInvalid(activity) && isVisible) {
                            zomatoLocationPrompt.genericSnippetData?.let { gsd ->
                                WelveTro.newInstance(
                                gsd.apply {
                                    // Writes the prompt's type into the same genericSnippetData
                                    // object before the sheet gets it.
                                    type = zomatoLocationPrompt.type
                                }).show(
                                    childFragmentManager,
                                    "WelveTro"
                                )
                                // The second value counts items whose first list element is a
                                // TextSnippetType10Data, as a string: two such items give "2", and
                                // null items give "".
                                LocationAnalytics.trackLocationHomePromptImpression(
                                    zomatoLocationPrompt.type ?: "",
                                    gsd.items?.filter { pItem->
                                        ((pItem as SnippetResponseData).snippetData as? SnippetItemListResponse<*>)?.itemList?.getOrNull(0) is TextSnippetType10Data
                                    }?.size?.toString() ?: ""
                                    ,""
                                )
                            }
                        }
                    }
                    else -> if (!ActivityUtils.isActivityInvalid(activity) && isVisible) {
                    // Title and subtitle are wrapped by ZTextData.create with 26 and 23 and black
                    // and grey colors. They are passed along with the url, buttons, orientation,
                    // map and the "LOCATION_UPDATION_PROMPT" string.
                    LocationCorrectionPromptFragment.newInstance(
                        initModel = LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(
                            zomatoLocationPrompt.url,
                            zomatoLocationPrompt.primaryButton,
                            zomatoLocationPrompt.secondaryButton,
                            ZTextData.create(26, zomatoLocationPrompt.title, colorRes = R.color.sushi_color_black),
                            ZTextData.create(23, zomatoLocationPrompt.subtitle, colorRes = R.color.sushi_grey_600),
                            "LOCATION_UPDATION_PROMPT",
                            zomatoLocationPrompt.orientation,
                            zomatoLocationPrompt.map
                        )
                    ).show(childFragmentManager, "LocationCorrectionPromptFragment")
                }
                }
            }
            else -> {
                // Any other or null alignment is not handled, so the method returns false.
                return false
            }
        }
        return true
    }

    companion object {

        /**
         * The unread count a fragment starts with before onFragmentShown reads Prefs.
         */
        const val DEFAULT_VALUE = 0;

        /**
         * update_location_manually starts the location search, and open_app_location_settings
         * calls openLocationSettings when an activity is attached. Any other or null action type
         * does nothing.
         */
        @JvmStatic
        fun handleActionItem(fragment: ConsumerLocationFragment, actionItemData: ActionItemData?) {
            when (actionItemData?.actionType) {
                "update_location_manually" -> fragment.startLocationSearch()
                "open_app_location_settings" -> fragment.activity?.let {
                    LocationController.getLocationHelper().openLocationSettings(it)
                }
            }
        }
    }

}
