/*
 * Callback that hands one statement row, as an ItemModel, to the code that registered it.
 */
package app.core.listener;

import app.core.model.ItemModel;

public interface DataListener {
    void onDataReceived(ItemModel item);
}
