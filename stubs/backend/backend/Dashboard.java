/* Part of the backend stand-in (see BackendServer): the dashboard's endpoints, from data/lasttentxns, sliderimages, offerdata and ekoaeps.json. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Dashboard {
    private Dashboard() {
    }

    static void register(BackendServer server) {
        server.register("getlasttentxns", Dashboard::lastTen);
        server.register("getsliderimages", (s, form) -> sliders(s, form, "1"));
        server.register("getsliderimages2", (s, form) -> sliders(s, form, "2"));
        server.register("getofferdata", Dashboard::offer);
        server.register("logout", Dashboard::logout);
        server.register("initiateekoaeps", Dashboard::ekoAeps);
    }

    private static String failed(String status) throws Exception {
        return new JSONObject().put("statuscode", "FAILED").put("status", status).toString();
    }

    /** The user's ten newest transactions, newest first. */
    private static String lastTen(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        JSONArray all = server.data("lasttentxns");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (!row.getString("user").equals(user.getString("username"))) continue;
            rows.add(new JSONObject().put("mn", row.get("mn")).put("amt", row.get("amt")).put("status", row.get("status"))
                    .put("providername", row.get("providername")).put("timestamp", Rows.date(row.getString("date"))));
        }
        // dd-MM-yyyy HH:mm:ss compared as yyyyMMdd HH:mm:ss
        rows.sort(Comparator.comparing((JSONObject r) -> {
            String t = r.optString("timestamp");
            return t.substring(6, 10) + t.substring(3, 5) + t.substring(0, 2) + t.substring(10);
        }).reversed());
        return Rows.answer("transactions", new JSONArray(rows.subList(0, Math.min(10, rows.size()))));
    }

    /** The slider's images, as URLs on this server. */
    private static String sliders(BackendServer server, Map<String, String> form, String slider) throws Exception {
        if (server.userForToken(form.get("apiToken")) == null) return Rows.refused();
        JSONArray all = server.data("sliderimages");
        JSONArray images = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.getString("slider").equals(slider)) images.put(new JSONObject().put("imagepath", server.baseUrl() + row.getString("path")));
        }
        return Rows.answer("images", images);
    }

    /** Today's offer for the user's role. */
    private static String offer(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        JSONArray all = server.data("offerdata");
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.getString("role").equals(user.getString("role"))) {
                return new JSONObject().put("statuscode", "TXN").put("status", "Today's offer")
                        .put("title", row.get("title")).put("content", row.get("content")).toString();
            }
        }
        return failed("No offer today");
    }

    private static String logout(BackendServer server, Map<String, String> form) throws Exception {
        if (server.userForToken(form.get("apiToken")) == null) return Rows.refused();
        server.dropToken(form.get("apiToken"));
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "Logged out successfully").toString();
    }

    /** The AEPS SDK's settings for the user, signed as Eko asks: base64(HMAC-SHA256(base64(access key), timestamp)). */
    private static String ekoAeps(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        JSONArray all = server.data("ekoaeps");
        for (int i = 0; i < all.length() && user.getString("enableaeps").equals("true"); i++) {
            JSONObject row = all.getJSONObject(i);
            if (!row.getString("user").equals(user.getString("username"))) continue;
            String timestamp = String.valueOf(System.currentTimeMillis());
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = Base64.getEncoder().encode(row.getString("access_key").getBytes(StandardCharsets.UTF_8));
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            String secret = Base64.getEncoder().encodeToString(mac.doFinal(timestamp.getBytes(StandardCharsets.UTF_8)));
            JSONObject body = new JSONObject(row.toString()).put("statuscode", "SUCCESS").put("status", "AEPS ready")
                    .put("secret_key_timestamp", timestamp).put("secret_key", secret);
            body.remove("user");
            body.remove("access_key");
            return body.toString();
        }
        return failed("AEPS is not enabled for this user");
    }
}
