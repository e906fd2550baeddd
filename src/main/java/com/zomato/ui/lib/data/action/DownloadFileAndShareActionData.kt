/*
 * Action for downloading a file from url and sharing it, with optional title, subtitle, toast
 * texts and file name. Unlike its neighbours it is a plain class, so equality is by reference and
 * there is no copy().
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class DownloadFileAndShareActionData(@Expose @SerializedName("url") val url: String? = null,
                                          @Expose @SerializedName("title") val title: TextData? = null,
                                          @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
                                          @Expose @SerializedName("toast") val toast: TextData? = null,
                                          @Expose @SerializedName("file_name") val fileName: String? = null ): ActionData
