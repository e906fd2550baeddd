/*
 * A checkable option row carrying its list position, its option id and the id of its follow-up
 * question.
 */
package velrazo;

import app.booking.factory.CheckLabelItem;

public class DiningOptionRow extends CheckLabelItem {
    public int position;
    public int optionId;
    public int nextQuestionId;

    public DiningOptionRow () {
        super ();
        showSeparator = true;
    }
}
