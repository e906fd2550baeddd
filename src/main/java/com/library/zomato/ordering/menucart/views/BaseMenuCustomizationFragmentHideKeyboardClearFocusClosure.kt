/*
 * Bound property reference to a BaseMenuCustomizationFragment's mView. get reads the field on
 * every call, so it never returns a stale copy.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.PropertyReference0Impl

class BaseMenuCustomizationFragmentHideKeyboardClearFocusClosure(fragment: BaseMenuCustomizationFragment) :
    PropertyReference0Impl(
        fragment,
        BaseMenuCustomizationFragment::class.java,
        "mView",
        "getMView()Landroid/view/View;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as BaseMenuCustomizationFragment).mView
    }
}
