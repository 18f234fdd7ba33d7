/*
 * Parses a statement row with optString, so any missing key becomes empty text instead of an
 * exception. StatementAdapter shows the row, and RowsAdapter's filter searches its toString.
 */
package app.core.model;

import org.json.JSONObject;

/** One row of a fund or account statement, as the server sent it. */
public class ItemModel {
    public final String id, date, name, number, amount, type, openingBalance, closingBalance, remark;

    public ItemModel(JSONObject row) {
        id = row.optString("id");
        date = row.optString("date");
        name = row.optString("name");
        number = row.optString("mn");
        amount = row.optString("amt");
        type = row.optString("type");
        openingBalance = row.optString("oldbal");
        // The "oldbal" and "newbal" values are kept as the opening and closing balance, which
        // StatementAdapter shows on either side of an arrow.
        closingBalance = row.optString("newbal");
        remark = row.optString("remark");
    }

    /** The row's text, as the list filter searches it. */
    @Override
    public String toString() {
        return id + " " + date + " " + name + " " + number + " " + amount + " " + type + " " + openingBalance + " " + closingBalance + " " + remark;
    }
}
