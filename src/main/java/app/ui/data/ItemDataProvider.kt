/*
 * Combines title and image data access for items that need both.
 */
package app.ui.data

interface ItemDataProvider : TitleDataProvider, ImageDataProvider {

}
