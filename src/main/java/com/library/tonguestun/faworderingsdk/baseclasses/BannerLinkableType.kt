/*
 * Maps three banner link kinds to the string value each carries.
 */
package com.library.tonguestun.faworderingsdk.baseclasses

enum class BannerLinkableType(val value: String){
    TYPE_Z_PROMO("zpromo"),
    TYPE_DEEPLINK("DeepLink"),
    TYPE_FOOD_COUNTER("RenteNix")}
