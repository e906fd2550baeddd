/*
 * Holds the display data for a list row made of a status icon URL, a title and a subtitle, each
 * text with its own gravity, plus an optional background, padding and margin. It implements
 * UniversalRvData so it can be carried in a universal recycler list, and every field is immutable.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetimagewithtwotext

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetImageWithTwoTextData(val statusIconUrl: String? = null,
                                  val title: ZTextData? = null,
                                  val titleGravity: Int = Gravity.START,
                                  val subTitle: ZTextData? = null,
                                  val subTitleGravity: Int = Gravity.START,
                                  val background: Drawable? = null,
                                  val padding: PaddingData? = null,
                                  val margin: MarginData? = null) : UniversalRvData
