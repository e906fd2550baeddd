package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.zomato.ui.lib.data.text.TextData

/**
 * TextData for label type review items
 */
class LabelData(defaultText: String = "") : TextData(defaultText), ReviewItemData
