package com.zomato.ui.lib.data.button

import com.google.gson.annotations.SerializedName

/** Where a button sits in its row, as the server names it. */
enum class ButtonAlignment {
    @SerializedName("left")
    LEFT,

    @SerializedName("center")
    CENTER,

    @SerializedName("right")
    RIGHT
}
