/*
 * Describes a horizontal-list entry with a title, a circular icon button and a click action, each
 * read from its Gson key, plus a visibility LiveData kept outside the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.CircularIconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.TitleHolder

data class ZHorizontalListActionData(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("icon_button") val icon: CircularIconData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, TitleHolder{
        /**
         * Declared in the body, so it is null until assigned and is left out of the data-class
         * equals, hashCode and copy.
         */
        var visibleLD : MutableLiveData<Boolean>? = null
}
