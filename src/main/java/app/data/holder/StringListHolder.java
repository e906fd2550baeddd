/*
 * Wraps one public, mutable list of strings; the field starts out null.
 */
package app.data.holder;

import java.util.ArrayList;

public class StringListHolder {
    public ArrayList<String> items;
}
