/*
 * Declares the app-side services that shared code reaches through AppBridgeHolder.bridge:
 * drawables, colours, dimensions and strings, app and device identity values, stored boolean
 * flags, error reporting and logging, styled text, toasts and view tracking. Because it also
 * extends TypeResolver and GsonProvider, one implementation supplies both type lookup by name and
 * the Gson instance that JsonHelpers parses with.
 */
package app.core.json

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import app.snippet.types.DashedUnderlineConfig
import app.ui.snippet.listener.ViewportSize
import java.lang.reflect.Type

interface AppBridge: TypeResolver, GsonProvider {
  
  fun getDrawable(resId: Int): Drawable?
  
  fun getOptionalColor(resId: Int): Int?
  
  val appName: String?
  
  val language: String?
  
  val userAgent: String?
  
  val countryCode: String?

  val versionCode: Int
  
  fun setFlag(key: String, value: Boolean)
  
  fun getFlag(key: String, defaultValue: Boolean): Boolean
  
  val baseUrl: String?
  
  val deviceId: String?
  
  val trackingHandler: TrackingHandler?
  
  fun getTypeFor(typeName: String): Type?
  
  fun reportError(e: Exception)
  
  fun log(involvedObject: String?)

  fun setStringList(key: String, value: List<String>)
  
  fun getDimensionPx(resId: Int): Int
  
  /**
   * The result is non-null even though text and every styling option may be null, so callers can
   * use it without a null check.
   */
  fun buildStyledText(text: String?, convertHtml: Boolean?, parentTextType: Context?, linkColor: Int?, dashedUnderlineConfig: DashedUnderlineConfig?): CharSequence
  
  fun getString(resId: Int): String

  /** The title a failed load shows, and the label of its retry button. */
  fun getSomethingWentWrongText(): String

  fun getRetryText(): String

  /** The follow toggle's labels, once followed and before. */
  fun getFollowSelectedText(): String

  fun getFollowUnselectedText(): String
  
  fun formatWithSource(template: String?, source: ViewportSize?): String?
  
  fun showToast(title: String, message: String, actionLabel: String?, duration: Int)

  fun trackView(view: View)
}
