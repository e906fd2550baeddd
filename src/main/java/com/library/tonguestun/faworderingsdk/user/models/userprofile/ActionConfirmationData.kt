/*
 * Describes a confirmation prompt with an image, a title, main and sub descriptions and a list of
 * buttons. Gson reads each of these from its JSON key, and all of them are optional.
 */
package com.library.tonguestun.faworderingsdk.user.models.userprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class ActionConfirmationData (    @Expose
                                    @SerializedName("image")
                                    var image: ImageData? = null,

                                    @Expose
                                    @SerializedName("title")
                                    var title: TextData? = null,

                                    @Expose
                                    @SerializedName("main_description")
                                    var mainDescription: TextData? = null,

                                    @Expose
                                    @SerializedName("sub_description")
                                    var subDescription: TextData? = null,

                                    @Expose
                                    @SerializedName("buttons")
                                    var actionButtons: List<ButtonData>? = null,
                                    var actionKey: String
) : Serializable
