/*
 * View type the combo presenter takes; it adds nothing beyond CombosActivityCallback.
 */
package app.combo.list;

import app.menu.presenter.CombosActivityCallback;

public interface ComboListView extends CombosActivityCallback {}
