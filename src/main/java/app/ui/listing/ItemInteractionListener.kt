package app.ui.listing

/**
 * Any listener of a list item's interactions; an item's binding holds it under this type and
 * hands each event to the kind it is (a ToggleListener takes toggles and changed items).
 */
interface ItemInteractionListener
