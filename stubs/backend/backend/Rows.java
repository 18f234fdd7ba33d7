/* Part of the backend stand-in (see BackendServer): what the report endpoints share. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class Rows {
    private Rows() {
    }

    /** The answer to a request whose apiToken the server did not hand out. */
    static String refused() throws Exception {
        return new JSONObject().put("statuscode", "ERR").put("status", "Session expired, please login again").toString();
    }

    /**
     * The rows of data/NAME.json that belong to the user and fall within the form's dt1..dt2
     * (dd-MM-yyyy, a row's "date" being dd-MM-yyyy HH:mm:ss), and, where the form gives them, with
     * its "status" (ALL or empty keeps all) and an "mn" holding its number; then the page that
     * offset and rows ask for.
     */
    static JSONArray select(BackendServer server, String name, String user, Map<String, String> form) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy");
        day.setLenient(false);
        Date from = day.parse(form.getOrDefault("dt1", ""));
        Date to = new Date(day.parse(form.getOrDefault("dt2", "")).getTime() + 24L * 3600 * 1000);
        String status = form.getOrDefault("status", "");
        String number = form.getOrDefault("mn", "");
        int offset = number(form.get("offset"), 0);
        int rows = number(form.get("rows"), Integer.MAX_VALUE);
        JSONArray all = server.data(name);
        JSONArray out = new JSONArray();
        int matched = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = new JSONObject(all.getJSONObject(i).toString());
            row.put("date", date(row.getString("date")));
            Date when = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(row.getString("date"));
            if (!row.getString("user").equals(user) || when.before(from) || !when.before(to)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase("ALL") && !status.equalsIgnoreCase(row.optString("status"))) continue;
            if (!number.isEmpty() && !row.optString("mn").contains(number)) continue;
            if (matched++ >= offset && out.length() < rows) out.put(row);
        }
        return out;
    }

    /**
     * A row's date: "dd-MM-yyyy HH:mm:ss", or "-N HH:mm:ss" for N days before today, so that the
     * data file keeps rows for "today" and the presets.
     */
    static String date(String text) {
        if (!text.startsWith("-")) return text;
        String[] parts = text.substring(1).split(" ");
        long day = System.currentTimeMillis() - Long.parseLong(parts[0]) * 24L * 3600 * 1000;
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(day)) + " " + parts[1];
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A report answer: statuscode/status and the rows under the given name. */
    static String answer(String arrayName, JSONArray rows) throws Exception {
        return new JSONObject().put("statuscode", "TXN").put("status", rows.length() + " records").put(arrayName, rows).toString();
    }
}
