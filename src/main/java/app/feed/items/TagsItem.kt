/*
 * List item holding a replaceable list of named, ranked tags, typed 530.
 */
package app.feed.items

import app.list.item.Typed

class TagsItem(var tags: List<Tag2>) : Typed {

    companion object {
        const val TYPE = 530
    }

    override fun getType(): Int = TYPE

    class Tag2(val name: String, val rank: Int)

}
