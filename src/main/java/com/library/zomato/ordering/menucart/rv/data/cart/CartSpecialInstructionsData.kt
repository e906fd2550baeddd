/*
 * Special instructions row whose title and nullable instruction text are var, so edits update it
 * in place; the layout config is optional.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartSpecialInstructionsData(var title: String,
                                  var specialIntruction: String?,
                                  val layoutConfigData: LayoutConfigData? = null): UniversalRvData
