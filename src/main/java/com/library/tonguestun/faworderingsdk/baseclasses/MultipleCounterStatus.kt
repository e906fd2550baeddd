/*
 * Yes or no flag for multiple counters, stored as lowercase strings.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class MultipleCounterStatus(val status:String){
    YES("yes"),
    NO("no")
}
