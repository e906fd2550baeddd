/*
 * A bottom sheet dialog that shows rating snippets built from a WelveTroData model, which it reads
 * from the "init_model" entry. onCreate sets the theme and onCreateView inflates the layout and
 * rounds its container; onActivityCreated then reads the model, fills the recycler, and sets up
 * the bottom button and the cross. Tapping the button tracks the current ratingAndFeedback, then
 * either posts it merged into the action's body and dismisses on success, or hands the click
 * action to the shared action handler. Cancelling or closing early posts
 * EVENT_RIDER_RATING_CANCELLED_KEY on EventBus.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.zomato.ui.lib.atom.ZIconFontTextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.events.Event
import app.events.EventBus
import app.commons.base.gson.BaseGsonParser
import app.utils.ResourceHelper
import app.common.ui.ActivityUtils
import app.ui.animation.ConfigurableSpacingDecoration
import app.crystal.ui.RiderRatingClickListener
import app.crystal.ui.RiderRatingSpacingProvider
import app.crystal.ui.RiderRatingSpanItemProvider
import app.crystal.ui.RiderRatingTagListener
import app.ordering.library.core.crystal.view.renderer.RatingSnippetRenderer
import navigation.photos.ServiceHolder
import app.crystal.instructions.CrystalSnippetCurator
import app.ordering.library.core.tracking.EventKeys
import app.location.TrackingDispatcher
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.views.welvetro.WelveTroSpacingProvider
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import f.j.b.f.h.a.um

class RiderRatingBottomSheet : BaseBottomSheetProviderFragment() {

    lateinit var mView: View
    lateinit var bottomsheetContainer: LinearLayout
    var adapter: UniversalAdapter? = null
    private var bottomSheetData: WelveTroData? = null

    private var viewCache: HashMap<Int, View>? = null

    /**
     * first is the rating and second the feedback text; both are read only when the bottom button
     * is tapped, so the latest value at tap time is what gets tracked and sent.
     */
    var ratingAndFeedback: Pair<String, String>? = null

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme wrapper makes the layout resolve AppTheme attributes instead of only the
        // dialog's theme.
        View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_rider_rating_bottomsheet,
            container
        ).also { mView = it }
        bottomsheetContainer = mView.findViewById(R.id.rider_rating_bottomsheet_container)
        // Clipping to this outline rounds the container's top corners.
        bottomsheetContainer.outlineProvider = RoundedOutlineProvider()
        bottomsheetContainer.clipToOutline = true
        return mView
    }

    class RoundedOutlineProvider : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
            // The rectangle extends one radius below the view, so the bottom rounded corners fall
            // outside the visible area and only the top corners show rounded; e.g. height 400 with
            // radius 16 gives a 0..416 rectangle.
            outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, which the requireView-based view lookups below depend on.
        if (activity != null) {
            // A saved state bundle holding "init_model" takes precedence over the fragment
            // arguments, which otherwise supply the model after recreation.
            val args = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
            bottomSheetData = args?.getSerializable("init_model") as? WelveTroData
            if (bottomSheetData == null) {
                sendCloseEventAndDismiss()
            }
            // The listeners and providers receive this fragment so they can reach its state.
            adapter = UniversalAdapter(listOf(RatingSnippetRenderer(RiderRatingTagListener(this))))
            recycler_view.layoutManager = SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = RiderRatingSpanItemProvider(this))
            recycler_view.addItemDecoration(ConfigurableSpacingDecoration(RiderRatingSpacingProvider(this)))
            // This decoration takes the adapter created above, so the adapter must exist first.
            recycler_view.addItemDecoration(ConfigurableSpacingDecoration(WelveTroSpacingProvider(adapter = adapter)))
            recycler_view.adapter = adapter
            overlay_cross_button.setOvalBackgroundWithStroke(ResourceHelper.getColor(R.color.sushi_black), null, null)
            overlay_cross_button.setOnClickListener(RiderRatingClickListener(this))

            // CrystalSnippetCurator appends each crystal item's snippets into this list in order;
            // null crystalItems yields an empty list, which clears the adapter.
            val list = mutableListOf<RvItemData>().apply {
                bottomSheetData?.crystalItems?.forEach {
                    CrystalSnippetCurator().addSnippetItems(it, this)
                }
            }
            adapter?.replaceItems(list)
            // The button is configured only when its text is non-null and not blank; otherwise, or
            // with no model, the run block below hides it.
            bottomSheetData?.bottomButton?.takeIf { bottomButton ->
                bottomButton.text?.let { !it.isBlank() } == true
            }?.let { bottomButton ->
                // An unknown colour name falls back to button type 2
                val colorIndexDefault =
                    if (ZUKButton.colorIndexForName(bottomButton?.bgColor?.type) == -2147483647) {
                        2
                    } else {
                        ZUKButton.colorIndexForName(bottomButton?.bgColor?.type)
                    }

                bottom_button?.setButtonPrimaryText(um.I2(bottomButton.text))
                bottom_button?.setButtonSubText(um.I2(bottomButton.subtext))
                bottom_button?.buttonColor = colorIndexDefault
                bottom_button?.visibility = View.VISIBLE
                bottom_button?.subtitleAllCaps = false
                bottom_button?.isEnabled = true

                bottom_button?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val trackingMap = hashMapOf<String, String?>()
                        // Defaults apply when no rating was recorded: null ratingAndFeedback
                        // tracks var4 "rating" and var5 "", while ("4", "late") tracks "4" and
                        // "late".
                        trackingMap["var4"] = ratingAndFeedback?.first ?: "rating"
                        trackingMap["var5"] = ratingAndFeedback?.second ?: ""

                        if (!bottomButton.disableClickTracking()) {
                            TrackingDispatcher.instance.trackEvents(
                                trackingData = bottomButton,
                                eventType = "tap",
                                tracks = trackingMap
                            )
                        }

                        // With no clickAction the tap only tracks.
                        bottomButton.clickAction?.let {
                            if (bottomButton.clickAction?.actionData is ApiCallActionData) {
                                // Loading stays on until the request callback clears it.
                                bottom_button?.setLoading(true)
                                val actionData =
                                    (bottomButton?.clickAction?.actionData) as ApiCallActionData

                                val postData = hashMapOf<String, String?>()
                                postData["rating"] = ratingAndFeedback?.first
                                postData["feedback_text"] = ratingAndFeedback?.second

                                // Entries from postBody are added after rating and feedback_text,
                                // so a postBody key with the same name overwrites the user's
                                // value; e.g. {"rating":"5"} replaces the chosen rating.
                                postData.putAll(
                                    if (actionData.postBody != null)
                                        try {
                                            val typeToken =
                                                object : TypeToken<Map<String, String?>>() {}.type
                                            val postBodyMap: Map<String, String?> =
                                                BaseGsonParser.getGson().fromJson(
                                                    um.I2(actionData.postBody),
                                                    typeToken
                                                )
                                            postBodyMap
                                        } catch (ex: Exception) {
                                            ZCrashLogger.logException(ex)
                                            mapOf()
                                        } else mapOf()
                                )

                                // The rebuilt action keeps the url and successAction and replaces
                                // postBody with the merged map as JSON.
                                um.O(
                                    ApiCallActionData(
                                        url = actionData.url,
                                        postBody = BaseGsonParser.toJson(postData),
                                        successAction = actionData.successAction
                                    ),
                                    { isSuccess: Boolean ->
                                        bottom_button?.setLoading(false)
                                        // The sheet closes only on success while the activity is
                                        // alive; dismissAllowingStateLoss does not throw if the
                                        // host's state has already been saved.
                                        if (isSuccess && !ActivityUtils.isFinishingOrDestroyed(activity)) {
                                            dismissAllowingStateLoss()
                                        }
                                    },
                                    true
                                )
                            } else if (isAdded && activity != null && !activity?.isFinishing!! && activity?.isDestroyed?.not()!!) {
                                // Non-API actions are forwarded only while attached to a live
                                // activity, and nothing happens when no handler is registered.
                                ServiceHolder.actionHandler?.let { handler ->
                                    um.s3(handler, activity!!, it)
                                }
                            }
                        }
                    }
                })
            } ?: run {
                // Also reached when bottomSheetData is null.
                bottom_button?.visibility = View.GONE
            }
            (bottomSheetData?.shouldShowOverlayCross ?: true).let {
                if (it) {
                    overlay_cross_button.visibility = View.VISIBLE
                    overlay_cross_button.text = ResourceHelper.getString(R.string.icon_font_cross)
                } else {
                    overlay_cross_button.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Used when no model is available; dismiss() does not trigger onCancel, so the event is posted
     * once on this path.
     */
    fun sendCloseEventAndDismiss() {
        EventBus.post(Event(EventKeys.EVENT_RIDER_RATING_CANCELLED_KEY, 0))
        dismiss()
    }

    /**
     * Back press or outside touch lands here and reports the same cancellation event with payload
     * 0.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventBus.post(Event(EventKeys.EVENT_RIDER_RATING_CANCELLED_KEY, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Views of layout_rider_rating_bottomsheet, looked up in this sheet's view.
    private val recycler_view: RecyclerView get() = requireView().findViewById(R.id.recycler_view)
    private val overlay_cross_button: ZIconFontTextView get() = requireView().findViewById(R.id.overlay_cross_button)
    /**
     * Uses view? rather than requireView, so a callback arriving after the view is destroyed gets
     * null instead of an exception.
     */
    private val bottom_button: ZUKButton? get() = view?.findViewById(R.id.bottom_button)
}
