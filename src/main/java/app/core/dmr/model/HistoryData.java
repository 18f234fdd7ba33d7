/*
 * Parses one history row with getString, so a row missing any of its seven keys throws
 * JSONException instead of giving empty text. The static items list is shared, and HistoryRequest
 * replaces it after each answer.
 */
package app.core.dmr.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One row of the IPay DMR history; items holds the last answer's rows. */
public class HistoryData {
    public static List<HistoryData> items = new ArrayList<>();
    public final String id, number, name, account, amount, status, date;

    public HistoryData(JSONObject row) throws JSONException {
        id = row.getString("id");
        number = row.getString("mn");
        name = row.getString("name");
        account = row.getString("account");
        // Reads "amt", where ApiResponse reads "amount".
        amount = row.getString("amt");
        status = row.getString("status");
        date = row.getString("date");
    }

    /** The row's text, as the list filter searches it. */
    @Override
    public String toString() {
        return id + " " + number + " " + name + " " + account + " " + amount + " " + status + " " + date;
    }
}
