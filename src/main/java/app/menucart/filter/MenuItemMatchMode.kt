/*
 * Defines four ways to match a menu item against a search query, each a stateless object with one
 * matches method. The first two compare the whole query with the item name, ignoring case. The
 * last two split on spaces, lowercase with the default locale and compare word by word, against
 * the name and the description respectively.
 */
package app.menucart.filter

import android.text.TextUtils
import com.library.zomato.ordering.data.ZMenuItem
import java.util.Locale

interface MenuItemMatchMode {
    fun matches(item: ZMenuItem, queryFilter: String): Boolean

    object StartsWithMatch: MenuItemMatchMode {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            return !TextUtils.isEmpty(item.name)
                    && item.name.startsWith(queryFilter, true)
        }
    }

    object ContainsMatch: MenuItemMatchMode {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            return !TextUtils.isEmpty(item.name)
                    && item.name.contains(queryFilter, true)
        }
    }

    // Every query word has to prefix a word of the item name, in the same order
    object WordPrefixMatch: MenuItemMatchMode {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            if(TextUtils.isEmpty(item.name)
                || TextUtils.isEmpty(queryFilter)
            ) {
                return false
            }

            // A query without a space never matches here; "ch " contains one and then acts as a
            // one-word query.
            if(!queryFilter.contains(" ")) {
                return false
            }

            val itemNameSplit = item.name.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }
            val querySplit = queryFilter.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }

            if(itemNameSplit.isEmpty() || querySplit.isEmpty()) {
                return false
            }

            // Here counter is the index of the last matched query word, and the loop stops once
            // the last one matches, which keeps querySplit[counter + 1] in range. For "Chicken
            // Tikka Masala" and "ch mas", chicken takes "ch", tikka is skipped and masala takes
            // "mas", giving true; "mas ch" gives false.
            var counter = -1
            for (itemNameWord in itemNameSplit) {
                if(itemNameWord.startsWith(querySplit[counter + 1])) {
                    ++counter
                }
                if(counter == querySplit.lastIndex) {
                    break
                }
            }
            return counter == querySplit.lastIndex
        }
    }

    object WordsContainedMatch: MenuItemMatchMode {
        override fun matches(item: ZMenuItem, queryFilter: String): Boolean {
            if(TextUtils.isEmpty(item.desc)
                || TextUtils.isEmpty(queryFilter)
            ) {
                return false
            }

            val itemDescSplit = item.desc.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }.toHashSet()
            val querySplit = queryFilter.lowercase(Locale.getDefault()).split(" ").filter { word -> word.isNotEmpty() }

            // Every distinct query word must equal a whole description word, in any order, so
            // "rice spicy" matches "spicy fried rice" but "ric" does not.
            return itemDescSplit.containsAll(querySplit.toHashSet())
        }
    }
}
