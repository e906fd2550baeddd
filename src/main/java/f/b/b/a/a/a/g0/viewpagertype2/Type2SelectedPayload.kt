/*
 * Partial-rebind payload that carries the newly selected item id to the delegate.
 */
package f.b.b.a.a.a.g0.viewpagertype2

data class Type2SelectedPayload(val id: String) {
    override fun toString(): String = "ViewPagerSnippetType2ItemSelectedPayload(id=$id)"
}
