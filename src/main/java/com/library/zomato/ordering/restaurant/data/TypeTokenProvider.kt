/*
 * Maps a section item's type name to a Type to parse it as.
 */
package com.library.zomato.ordering.restaurant.data

import java.lang.reflect.Type

interface TypeTokenProvider {

    fun getTypeToken(typeName: String?): Type?

}
