/*
 * Holds the title, image and action item for one bookmark collection action row, as a
 * UniversalRvData item whose fields may all be null.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class BookmarkCollectionActionSnippetData(val title: ZTextData?,
                                          val imageData: ImageData?,
                                          val actionItemData: ActionItemData?): UniversalRvData {}
