package app.menu.herorail

/**
 * The menu's actions row. Its listener is the type that the menu list's interaction
 * (`MenuInteractionListener`, `MenuRvFullInteraction`, which `MenuRvInteractionImpl` implements)
 * takes on; the first commit calls no member of it.
 */
class MenuActionsViewHolder {
    interface MenuActionsListener
}
