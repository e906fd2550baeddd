package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * PostOrderReviewActionData.
 */
class PostOrderReviewActionDataToken : TypeToken<PostOrderReviewActionData?>()
