/*
 * Carries out one snippet click on a FragmentActivity by checking the runtime type of actionData
 * and doing the matching work: opening a screen, dialog or bottom sheet, updating the location,
 * copying, sharing, starting a download, asking for login first, or handing the action to the
 * provider, the SDK delegate or ServiceHolder. The provider supplies shared state, namely its
 * weakly held activity, its scroll interaction and its location search source. It also supplies
 * the helpers for deep links and galleries. Once a branch completes, VideoPreferences observers
 * are told of a change.
 */
package com.library.zomato.ordering.home.repo

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.data.BankOfferData
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData
import com.library.zomato.ordering.home.data.GalvotroCartActionData
import com.library.zomato.ordering.home.data.GalvotroSignupActionData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.getColorFromData
import app.location.CrystalPopupDialog
import app.location.CurrencyFormatter
import app.location.core.LocationController
import app.renvilin.LoginCallback
import app.cache.OrderRequestHub
import f.j.b.f.h.a.um as ListUtils
import app.utils.ResourceHelper
import app.common.ActivityUtils
import navigation.photos.ServiceHolder
import app.location.core.SessionIdHolder
import java.util.ArrayList

/**
 * Captures a click so it can run later as a function of the activity; snippetClickHandlerData is
 * read only by the deep link branch, and actionItemData only by the fallback branch.
 */
class SnippetInteractionProviderHandleClickActionEventClosure(
    val provider: SnippetInteractionProvider,
    val actionData: Any,
    val snippetClickHandlerData: SnippetClickHandlerData?,
    val actionItemData: ActionItemData?
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Branches are tested from top to bottom and the first matching type wins, so a value that
        // matches several types only takes the earliest branch.
        when (actionData) {
            is MapActionData -> ActivityUtils.openMapDirections(
                actionData.latitude?.toDouble() ?: 0.0,
                actionData.longitude?.toDouble() ?: 0.0,
                activity,
                "d"
            )
            is OpenStoryClickActionData -> {
                // The story screen gets a one-item list that starts at story index 0 and carries
                // the action's postBody as its postback parameters.
                val storyPostListingItem = ArrayList<ZStoryPiggybackData>()
                storyPostListingItem.add(
                    ZStoryPiggybackData(
                        currentStoryIndex = 0,
                        postBackParams = actionData.postBody,
                    )
                )

                val dataWrapper = AldaNorPiggybackWrapper(storyPostListingItem)
                AldaNorActivity.launch(activity, dataWrapper)
            }
            is UpdateLocationClickActionData -> {
                // Without a zomatoLocation the click does nothing; otherwise the location goes to
                // the shared LocationController.
                actionData.zomatoLocation?.let { zomatoLocation ->
                    LocationController.getInstance().updateLocation(zomatoLocation, "")
                }
            }
            is DeeplinkActionData -> {
                // A null url skips the event; the title and image come from
                // snippetClickHandlerData and are passed as null when it is absent.
                actionData.url?.let { url ->
                    provider.hitDeepLinkEvent(
                        url,
                        snippetClickHandlerData?.title,
                        snippetClickHandlerData?.imageUrl,
                        actionData.postbackParams
                    )
                }
            }
            is BankOfferData -> {
                // Builds the promo model from the offer header: every missing string becomes
                // empty, and the tag text serves both as voucherCode and as the button title.
                val orderPromo = OrderPromo().apply {
                    heading = actionData.headerTitle
                    title = actionData.headerData?.title?.text ?: ""
                    subtitle = actionData.headerData?.subTitle?.text ?: ""
                    image = actionData.headerData?.image?.url ?: ""
                    voucherCode = actionData.headerData?.tag?.tagText?.text ?: ""
                    buttonTitle = TextObject().apply {
                        text = actionData.headerData?.tag?.tagText?.text ?: ""
                    }
                    terms = ArrayList<String>().apply {
                        // Terms keep the item texts in order and drop any item whose text is null,
                        // so a null items list gives an empty terms list.
                        actionData.items?.forEach { textData ->
                            textData.text?.let {
                                add(
                                    it
                                )
                            }
                        }
                    }
                    promoImage = actionData.headerData?.promoImage?.url ?: ""
                    codeAvailable = false
                    buttonSubTitle = TextObject().apply {
                        text = actionData.headerData?.rightButton?.text ?: ""
                        // Colors are stored as hex strings without a leading #; for example opaque
                        // black, -16777216, becomes ff000000, while a color with zero alpha loses
                        // its leading zeros, so 0x00FF0000 becomes ff0000.
                        color = Integer.toHexString(ResourceHelper.getColor(R.color.sushi_red_400))
                    }
                    buttonBgColor = Integer.toHexString(
                        OrderRequestHub.appContext?.let {
                            getColorFromData(
                                it,
                                actionData.headerData?.tag?.tagColorData
                            )
                        } ?: ResourceHelper.getColor(R.color.sushi_red_400)
                    )
                    buttonBorderColor = Integer.toHexString(
                        OrderRequestHub.appContext?.let {
                            getColorFromData(
                                it,
                                actionData.headerData?.tag?.borderColor
                            )
                        } ?: ResourceHelper.getColor(R.color.sushi_red_600)
                    )
                }

                // The sheet title is the header title text, or the order_offer_details string when
                // that text is missing.
                val initModel = PromoDetailsFragment.InitModel(
                    orderPromo = orderPromo,
                    title = actionData.headerTitle?.text ?: ResourceHelper.getString(R.string.order_offer_details)
                )

                val promoDetailsFragment = PromoDetailsFragment.newInstance(initModel)
                promoDetailsFragment.show(activity.supportFragmentManager, "PromoDetailsFragment")
            }
            is GalvotroSignupActionData -> {
                // Both Galvotro actions do nothing when no SDK delegate is set.
                OrderSDK.getInstance().sdkDelegate?.handleSignupAction(activity, actionData)
            }
            is GalvotroCartActionData -> {
                OrderSDK.getInstance().sdkDelegate?.handleCartAction(activity, actionData)
            }

            is OpenSearchClickActionData -> {
                // Search starts with three null arguments and a state whose only right icon
                // carries this same action as its click.
                AutoSuggestionV14Activity.start(
                    activity,
                    null,
                    null,
                    null,
                    AutoSuggestionStateProviderData(
                        rightIcons = listOf(IconData(clickAction = ActionItemData(actionData = actionData)))
                    )
                )
            }

            is ChangeAppLocationData -> {
                // Location search starts only when zomatoLocation is set, and combines it with the
                // current session id, the provider's search source and the action's postback
                // parameters.
                actionData.zomatoLocation?.let {
                    LocationController.getInstance().start(
                        activity,
                        LocationSearchActivityStarterConfig(
                            it, SessionIdHolder.helper.getSessionId(), provider.getLocationSearchSource(), actionData.postbackParams)
                    )
                }
            }
            is ShareActionData -> {
                CurrencyFormatter.showShareSheet(activity, actionData.text, null, null)
            }
            is WelveTroData -> {
                WelveTro.newInstance(actionData).show(activity.supportFragmentManager, "WelveTro")
            }
            is GenericDialogData -> {
                GenericSnippetDialogFragment.newInstance(actionData).show(activity.supportFragmentManager, "GenericSnippetListFragment")
            }
            is TabularBottomSheetData -> {
                val tabularBottomSheet = TabularBottomSheet()
                val bundle = Bundle()
                // The data travels in the fragment's arguments under init_model, so it survives if
                // the fragment is recreated.
                bundle.putSerializable("init_model", actionData)
                tabularBottomSheet.arguments = bundle
                tabularBottomSheet.show(activity.supportFragmentManager, "TabularBottomSheet")
            }
            is ToastActionData -> {
                // The message is preferred over the title text; the toast appears only when that
                // text is non-blank and the provider's weakly held activity, not the activity
                // passed in, is still reachable.
                val msg = actionData.message ?: actionData.title?.text
                val weakActivity = provider.activityWeakReference?.get()
                if (msg != null && !msg.isBlank() && weakActivity != null) {
                    Toast.makeText(weakActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
            is CopyToClipboardData -> {
                ActivityUtils.copyToClipboard(activity, actionData.text, ResourceHelper.getString(R.string.order_copied))
            }
            is GoldPlanPageActionData -> {
                (provider.activityWeakReference?.get() as? MenuCartActivity)?.openGoldPlanPage(
                    GoldPlanBottomSheetFragment.InitModel(actionData, true, 0)
                )
            }
            is AuthActionData -> {
                // The success action is wrapped together with this closure, so the same steps run
                // whether the user is already logged in or logs in first.
                val postLoginLambda = SnippetInteractionProviderHandleClickActionEventPostLoginLambda1x1(
                    this,
                    actionData.successAction
                )

                // Logged-in users get the success action at once; otherwise login is shown only
                // when the activity implements LoginCallback, and any other activity does nothing.
                if (CurrencyFormatter.isUserLoggedIn()) {
                    postLoginLambda.invoke()
                } else {
                    (activity as? LoginCallback)?.showWithContext(
                        SnippetInteractionProviderHandleClickActionEventSpecialInlinedLetLambda1x1(postLoginLambda), null
                    )
                }
            }
            is AlertData -> {
                CrystalPopupDialog.showCrystalPopup(
                    actionData,
                    activity,
                    SnippetInteractionProviderHandleClickActionEventClosure1x6(activity),
                    null
                )
            }
            is OpenGalleryActionData -> {
                provider.handleGalleryActionData(actionData)
            }
            is ScrollToItemActionData -> {
                provider.scrollToItemInteraction?.scrollToItem(actionData)
            }
            is DownloadFileAndShareActionData -> {
                // Returning here exits invoke entirely, so a missing url or download service also
                // skips the VideoPreferences notification at the end.
                val downloadUrl = actionData.url ?: return
                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return

                val uri = Uri.parse(downloadUrl)
                val request = DownloadManager.Request(uri)
                actionData.title?.text?.let { textString ->
                    request.setTitle(textString)
                }
                actionData.subtitle?.text?.let { textString ->
                    request.setDescription(textString)
                }
                // The system notification stays visible while the file downloads and after the
                // download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, actionData.fileName ?: "-1")
                // enqueue only queues the download, so the toast below appears before the file has
                // finished downloading.
                downloadManager.enqueue(request)
                actionData.toast?.text?.let { toastText ->
                    Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
                }
            }
            is OpenGenericStickyPageAction -> {
                // Sticky pages are sent as an ActionItemData typed open_generic_sticky_listing;
                // nothing happens when ServiceHolder has no instance.
                ServiceHolder.instance?.let {
                    ListUtils.s3(
                        it,
                        activity,
                        ActionItemData("open_generic_sticky_listing", actionData)
                    )
                }
            }
            else -> {
                // The fallback is dropped when actionItemData or the ServiceHolder instance is
                // null.
                actionItemData?.let { data -> ServiceHolder.instance?.let { ListUtils.s3(it, activity, data) } }
            }
        }
        // Notify video preference observers after the click has been handled
        VideoPreferences.notifyChanged(VideoPreferences.instance)
        VideoPreferences.instance.notifyObservers(VideoPreferences.Placeholder())
    }
}
