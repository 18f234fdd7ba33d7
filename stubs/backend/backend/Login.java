/* Part of the backend stand-in (see BackendServer): /login from data/users.json. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

final class Login {
    /** Record fields the server keeps to itself. */
    private static final String[] PRIVATE = {"username", "password", "otp", "parent"};

    private Login() {
    }

    static void register(BackendServer server) {
        server.register("login", Login::login);
    }

    static JSONObject user(BackendServer server, String username) throws Exception {
        JSONArray users = server.data("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("username").equals(username)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static String login(BackendServer server, Map<String, String> form) throws Exception {
        JSONObject user = user(server, form.getOrDefault("uid", ""));
        if (user == null || !user.getString("password").equals(form.get("pwd"))) {
            return new JSONObject().put("statuscode", "FAILED").put("status", "Invalid username or password").toString();
        }
        server.regIds.put(user.getString("username"), form.getOrDefault("regid", ""));
        boolean otp = user.getBoolean("otp");
        JSONObject body = new JSONObject();
        for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, user.get(key));
        }
        for (String key : PRIVATE) {
            body.remove(key);
        }
        body.put("statuscode", otp ? "LOGINOTP" : "SUCCESS");
        body.put("status", otp ? "OTP sent to your registered mobile" : "Login successful");
        body.put("otpstatus", String.valueOf(otp));
        if (!otp) {
            body.put("apiToken", server.newToken(user));
        }
        return body.toString();
    }
}
