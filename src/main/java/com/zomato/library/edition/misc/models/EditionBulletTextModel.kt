/*
 * Pairs an optional bullet with a title and a subtitle as one item that can sit in the same
 * recycler data list as other UniversalRvData models.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Any of the three parts may be null, so whatever renders this must cope with a missing bullet,
 * title or subtitle.
 */
data class EditionBulletTextModel(@SerializedName("bullet")
                                  @Expose
                                  val bulletModel: EditionBulletModel?,
                                  @SerializedName("title")
                                  @Expose
                                  val titleData: TextData?,
                                  @SerializedName("subtitle")
                                  @Expose
                                  val subTitleData: TextData?) : UniversalRvData, Serializable
