/*
 * Pairs a story collection and its id with the index of the story being shown and a watched flag;
 * three fields carry Gson JSON names.
 */
package app.aldanor.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

data class ZStoryEntity (
    val storyId: String,
    @SerializedName("story")
    val story: AldaNorCollectionData,
    @SerializedName("current_story_index")
    val currentStoryIndex: Int,
    @SerializedName("is_watched")
    val isWatched: Boolean
)
