/*
 * Declares an empty class with no fields, constructor or behavior.
 */
package app.fooddelivery.helpitems

class ItemDataHolder
