/*
 * Marks rows of the user tag picker list; the type each row reports through Typed picks its view
 * holder in UserTagAdapter.
 */
package usertag.picker;

import app.list.item.Typed;

public interface TagListItem extends Typed {
}
