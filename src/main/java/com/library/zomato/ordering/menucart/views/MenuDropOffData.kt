/*
 * Holds a menu drop-off's details as strings, each empty by default. Every field is marked @Expose
 * for Gson, and the class implements Serializable so instances can go through Java serialization.
 */
package com.library.zomato.ordering.menucart.views

import com.google.gson.annotations.Expose
import java.io.Serializable

class MenuDropOffData : Serializable {
    @Expose
    var resId: String = ""

    @Expose
    var dropOffPage: String = ""

    @Expose
    var dropOffMethod: String = ""

    @Expose
    var itemCount: String = ""

    @Expose
    var subtotalPreDiscount: String = ""

    @Expose
    var subtotalPostDiscount: String = ""
}
