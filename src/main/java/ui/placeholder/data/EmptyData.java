/*
 * Declares no fields or methods of its own, so its instances carry no data.
 */
package ui.placeholder.data;

public class EmptyData {
}
