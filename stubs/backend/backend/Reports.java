/* Part of the backend stand-in (see BackendServer): the transaction histories, from data/NAME.json. */
package backend;

import org.json.JSONObject;

import java.util.Map;

final class Reports {
    private Reports() {
    }

    static void register(BackendServer server) {
        server.register("transactions", (s, form) -> history(s, form, "transactions", "transactions"));
        server.register("transactionsdmr", (s, form) -> history(s, form, "transactionsdmr", "transactions"));
        server.register("getipaydmrhistory", (s, form) -> history(s, form, "ipaydmrhistory", "history"));
    }

    /** The token's user's rows of data/NAME.json that the form selects, under arrayName. */
    private static String history(BackendServer server, Map<String, String> form, String name, String arrayName) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        return Rows.answer(arrayName, Rows.select(server, name, user.getString("username"), form));
    }
}
