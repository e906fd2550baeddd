/*
 * Static helpers held in the companion object utils. They build JSON request bodies, merge an API
 * body into form JSON, and describe loading and error overlays whose data animateOverlay then
 * fades in or out. handleActionItem routes an EditionActionItemData to a dynamic sheet backed by a
 * form or list repository, or to the deep-link navigator. getCornerRadii and getOverlayHeight
 * supply sizing values.
 */
package app.edition.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.click.listener.ClickListener
import app.edition.net.FormRepository2 as DynamicFormRepository
import app.edition.net.ListRepository
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import app.edition.router.showDynamicSheet
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import app.ui.animation.ViewAnimations
import app.overlay2.OverlayFadeOutListener
import app.utils.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionDynamicFormSheetModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.CornerRadiusData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class EditionOverlayHelper {
  companion object utils {
    /**
     * Serialises the map with JSONObject and wraps it with the UTF-8 JSON media type; for example,
     * {a=1} becomes the body {"a":1}.
     */
    fun buildJsonRequestBody(map: HashMap<String, Any>): RequestBody? {
      val json = JSONObject(map).toString()
      return if (!json.isBlank()) {
        RequestBody.create(
          MediaType.parse("application/json; charset=utf-8"),
          json
        )
      } else {
        null
      }
    }

    /**
     * The JSON object as a request body with the UTF-8 JSON media type.
     */
    fun getRequestBody(json: JSONObject): RequestBody =
      RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())

    /**
     * Adds the fields of the API body (a JSON object) on top of the form's JSON; null when either
     * is not a JSON object.
     */
    fun mergeBodyToJsonResult(result: String, body: String): JSONObject? {
      // Keys from body overwrite equal keys in result, one level deep: result {"a":1,"b":2} and
      // body {"b":3} give {"a":1,"b":3}, and a nested object in body replaces the whole value.
      return try {
        val merged = JSONObject(result)
        val extra = JSONObject(body)
        extra.keys().forEach { key -> merged.put(key, extra.get(key)) }
        merged
      } catch (e: JSONException) {
        null
      }
    }

    /**
     * A null result makes animateOverlay fade the overlay out, so passing false hides a loading
     * overlay.
     */
    fun createLoadingOverlayData(inProgress: Boolean): NitroOverlayData? {
      return if (inProgress) {
        NitroOverlayData().apply {
          sizeType = 5
          overlayType = 2
        }
      } else {
        null
      }
    }

    fun createErrorOverlayData(
      sortOrder: Int,
      title: String,
      subTitle: String,
      retryAction: (() -> Unit)?,
    ): NitroOverlayData {
      return NitroOverlayData().apply {
        sizeType = 5
        overlayType = 1
        // The retry click calls retryAction when one is given and otherwise does nothing.
        ncvRefreshClickListener = object : ClickListener {
          override fun onClick(view: View?) {
            retryAction?.invoke()
          }
        }
        noContentViewData = SnippetStyle(sortOrder).apply {
          this.title = title
          subtitle = subTitle
          titleRes = EmptyStateIcons.somethingWentWrongIcon
          // The try-again footer text appears only when a retry action exists; without one the
          // footer is empty.
          footer = if (retryAction != null) ResourceUtils.getString(R.string.data_kit_try_again) else ""
        }
      }
    }

    /**
     * Does nothing when the activity, data or its actionData is null. Both sheet cases pass the
     * URL, request type, body and preLoadedData and differ only in the repository. Anything else
     * goes to the navigator with the whole wrapper, and nothing happens when no navigator is set.
     */
    fun handleActionItem(activity: FragmentActivity?, data: EditionActionItemData?) {
      if (activity != null && data != null) {
        val actionData = data.actionData ?: return
        when (actionData) {
          is EditionDynamicFormSheetModel -> {
            EditionDeepLinkRouter
              .showDynamicSheet(
                activity.supportFragmentManager,
                actionData.url,
                DynamicFormRepository(RetrofitHelper.createService(EditionApi::class.java)),
                actionData.requestType,
                actionData.body,
                preLoadedData = actionData.preLoadedData,
              )
          }

          is EditionAPIData -> {
            EditionDeepLinkRouter
              .showDynamicSheet(
                activity.supportFragmentManager,
                actionData.url,
                ListRepository(RetrofitHelper.createService(EditionApi::class.java)),
                actionData.requestType,
                actionData.body,
                preLoadedData = actionData.preLoadedData,
              )
          }

          else -> {
            EditionDeepLinkRouter.navigator?.handleAction(activity, data)
          }
        }
      }
    }

    fun animateOverlay(
      overlay: NitroOverlay<NitroOverlayData>?,
      data: NitroOverlayData?,
      sizeType: Int = 5,
    ) {
      if (overlay == null) return

      // The passed data is changed in place: its sizeType is overwritten with the argument, which
      // is 5 unless given.
      data?.sizeType = sizeType

      val animShowView = ViewAnimations.fadeIn(overlay, 450)
      val animHideView = ViewAnimations.fadeOut(overlay, 450)

      // The data is stored before branching, so the show path reads overlay.data; null data, or an
      // overlayType of 0, fades the overlay out with an OverlayFadeOutListener attached.
      overlay.data = data
      if (data == null || data.overlayType == 0) {
        animHideView.addListener(
          OverlayFadeOutListener(
            overlay,
            animHideView,
          ),
        )
        animHideView.start()
      } else {
        // The view is made visible before the fade-in starts; after that the no-content view takes
        // precedence over the shimmer view, and otherwise the views are refreshed.
        overlay.visibility = View.VISIBLE
        animShowView.start()
        overlay.setBackgroundColor(overlay.data.backgroundColor)
        when {
          overlay.data.isShowNcv -> overlay.showNoContentView()
          overlay.data.isShowShimmerView -> overlay.showShimmerView()
          else -> overlay.refreshViews()
        }
      }
    }

    /**
     * Builds eight entries, two per corner, in the order top-left, top-right, bottom-right,
     * bottom-left. With radius 8f and only isTopLeft set, the result is [8,8,0,0,0,0,0,0]; null
     * data gives all zeros.
     */
    fun getCornerRadii(data: CornerRadiusData?, radius: Float) =
      FloatArray(8).apply {
        this[0] = if (data?.isTopLeft == true) radius else 0f
        this[1] = if (data?.isTopLeft == true) radius else 0f
        this[2] = if (data?.isTopRight == true) radius else 0f
        this[3] = if (data?.isTopRight == true) radius else 0f
        this[4] = if (data?.isBottomRight == true) radius else 0f
        this[5] = if (data?.isBottomRight == true) radius else 0f
        this[6] = if (data?.isBottomLeft == true) radius else 0f
        this[7] = if (data?.isBottomLeft == true) radius else 0f
      }

    /** The height an overlay takes to cover the screen: the activity's window height in pixels. */
    fun getOverlayHeight(activity: FragmentActivity): Int = activity.resources.displayMetrics.heightPixels
  }
}
