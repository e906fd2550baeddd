/*
 * A photo subtype of BaseUserActionButtonData that adds no fields, and @Keep stops shrinking from
 * removing it.
 */
package com.library.zomato.ordering.data

import androidx.annotation.Keep

@Keep
class PhotoUserActionButtonData : BaseUserActionButtonData() {

}
