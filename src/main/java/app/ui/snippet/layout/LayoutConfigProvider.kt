/*
 * Exposes an item's layout config data, which may be null.
 */
package app.ui.snippet.layout

import com.zomato.ui.lib.data.config.LayoutConfigData

interface LayoutConfigProvider {
  val layoutConfigData: LayoutConfigData?
}
