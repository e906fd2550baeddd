/*
 * Holds global mutable slots, each null until assigned; JsonHelpers reads bridge.
 */
package app.core.state

import android.graphics.Bitmap
import app.core.json.AppBridge

object AppBridgeHolder {
  var bridge: AppBridge? = null
  
  var density: Float? = null
  
  var defaultBitmap: Bitmap? = null
}
