/*
 * Recycler row data with a title, subtitle and key; only isSelected, false by default, can change
 * later.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BookmarkCollectionPrivateSnippetData(
  val title: ZTextData?,
  val subtitle: ZTextData?,
  var isSelected: Boolean = false,
  val key: String?
) : UniversalRvData {}
