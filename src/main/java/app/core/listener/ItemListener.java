/*
 * Callback for a selected statement row, passed as the ItemModel itself.
 */
package app.core.listener;

import app.core.model.ItemModel;

public interface ItemListener {
    void onItemSelected(ItemModel item);
}
