/*
 * Adapts the fragment's postKYCOptionsData to a no-argument function; each invoke submits the
 * currently saved option.
 */
package com.zomato.library.edition.options

class EditionKYCOptionsFragmentHandleNextActionCheckoutURLClosure1x1x1(private val fragment: EditionKYCOptionsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.postKYCOptionsData()
    }
}
