/*
 * List entry that wraps one Draft and reports row type 2. It equals another DraftItem only when
 * the other's draft is non-null and equals this one's draft.
 */
package app.drafts.model;

import com.zomato.library.garsario.model.Draft;

import app.list.item.Typed;

public class DraftItem implements Typed {
  public Draft draft;

  public DraftItem(Draft draft) {
    this.draft = draft;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DraftItem) {
      Draft test = ((DraftItem) o).draft;
      return test != null && test.equals(this.draft);
    }
    return false;
  }

  @Override public int getType() {
    return 2;
  }
}
