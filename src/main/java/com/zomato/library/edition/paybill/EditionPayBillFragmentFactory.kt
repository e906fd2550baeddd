package com.zomato.library.edition.paybill

/** A new pay-bill fragment; it takes no arguments, as it loads the bill through its view model. */
fun EditionPayBillFragment.Companion.newInstance(): EditionPayBillFragment = EditionPayBillFragment()
