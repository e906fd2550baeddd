/*
 * Declares no methods, so implementing it adds no obligations.
 */
package combo.menu.viewholder.listener;

public interface ComboViewHolderListener{
                
}
