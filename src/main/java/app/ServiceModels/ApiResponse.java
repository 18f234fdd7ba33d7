/*
 * Builds a downline user or one of its transactions from a JSON row. Each field is read with
 * optString, so a missing key gives empty text instead of an exception, and no field is ever null.
 * AppData keeps these rows, and ReportAdapter and UserIdResolver read them.
 */
package app.ServiceModels;

import org.json.JSONObject;

/** One row of a downline answer: a downline user (id, name) or one of its transactions. */
public class ApiResponse {
    public final String id, name, number, operator, amount, status, date;

    public ApiResponse(JSONObject row) {
        id = row.optString("id");
        name = row.optString("name");
        number = row.optString("mn");
        operator = row.optString("operator");
        amount = row.optString("amount");
        status = row.optString("status");
        date = row.optString("date");
    }

    public String getName() {
        return name;
    }

    /** The transaction's text, as the list filter searches it. */
    @Override
    public String toString() {
        // The filter lower-cases this text before searching it. An id of 7 and a number of 98 give
        // a text that starts with "7 98 ", followed by the other five values, each separated by
        // one space.
        return id + " " + number + " " + operator + " " + amount + " " + status + " " + date;
    }
}
