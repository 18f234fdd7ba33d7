/*
 * Holds one history row read from JSON, with every field fixed at construction, plus a joined text
 * form used for filtering.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One row of a transaction history answer. */
public class ServiceResponse {
    public final String id, number, amount, status, operator, date;

    /**
     * Every key is read with getString, so a row missing any of the six keys throws JSONException
     * to whoever builds it.
     */
    public ServiceResponse(JSONObject row) throws JSONException {
        id = row.getString("id");
        number = row.getString("mn");
        amount = row.getString("amt");
        status = row.getString("status");
        operator = row.getString("providername");
        date = row.getString("date");
    }

    /** The row's text, as the list filter searches it. */
    @Override
    public String toString() {
        return id + " " + number + " " + amount + " " + status + " " + operator + " " + date;
    }
}
