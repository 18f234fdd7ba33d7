/* Part of the backend stand-in (see BackendServer): the downline users and their rows (data/downline.json). */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class Downline {
    private Downline() {
    }

    static void register(BackendServer server) {
        server.register("getdownlineusers", Downline::users);
        server.register("getdownlinetransactions", Downline::transactions);
    }

    /** The users whose parent is the given one: id (their username) and name. */
    private static JSONArray under(BackendServer server, JSONObject parent) throws Exception {
        JSONArray users = server.data("users");
        JSONArray out = new JSONArray();
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.optString("parent").equals(parent.getString("username"))) {
                out.put(new JSONObject().put("id", user.getString("username"))
                        .put("name", user.getString("firstname") + " " + user.getString("lastname")));
            }
        }
        return out;
    }

    private static String users(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject me = server.userForToken(form.get("apiToken"));
        return me == null ? Rows.refused() : Rows.answer("users", under(server, me));
    }

    /** The rows of the form's username in the period; none unless that user is in the caller's downline. */
    private static String transactions(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject me = server.userForToken(form.get("apiToken"));
        if (me == null) return Rows.refused();
        String user = form.getOrDefault("username", "");
        JSONArray downline = under(server, me);
        for (int i = 0; i < downline.length(); i++) {
            if (downline.getJSONObject(i).getString("id").equals(user)) {
                return Rows.answer("transactions", Rows.select(server, "downline", user, form));
            }
        }
        return Rows.answer("transactions", new JSONArray());
    }
}
