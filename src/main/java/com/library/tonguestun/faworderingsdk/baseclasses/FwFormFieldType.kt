/*
 * Lists four form field kinds, each holding its own name as string.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class FwFormFieldType(val type: String) {
    EMAIL("EMAIL"),
    TEXT("TEXT"),
    MOBILE("MOBILE"),
    NUMBER("NUMBER")
}
