/*
 * Enum with one constant, TYPE_GALVOTRO, whose type string matches its name.
 */
package com.application.zomato.collections.v14.models

import java.io.Serializable

enum class CollectionType(val type: String) : Serializable {
    TYPE_GALVOTRO("TYPE_GALVOTRO")
}
