/*
 * Order statuses, each mapped to its lowercase string code, listed created through delivered then
 * cancelled.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class FwOrderStatus(val status:String){
    CREATED("created"),
    PLACED("placed"),
    ACCEPTED("accepted"),
    READY("ready"),
    DELIVERED("delivered"),
    CANCELLED("cancelled"),
}
