/*
 * Marks menu and cart fragments as lazy stub fragments with no added behavior.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

abstract class BaseMenuCartFragment : LazyStubFragment()
