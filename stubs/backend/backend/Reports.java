/* Part of the backend stand-in (see BackendServer): the transaction histories and the fund and account statements, from data/NAME.json. */
package backend;

import org.json.JSONObject;

import java.util.Map;

final class Reports {
    private Reports() {
    }

    static void register(BackendServer server) {
        server.register("transactions", (s, form) -> report(s, form, "transactions", "transactions"));
        server.register("transactionsdmr", (s, form) -> report(s, form, "transactionsdmr", "transactions"));
        server.register("getipaydmrhistory", (s, form) -> report(s, form, "ipaydmrhistory", "history"));
        for (String name : new String[]{"fundreceivedstatement", "fundtransferstatement", "mystatementnew"}) {
            for (String endpoint : new String[]{name, name + "dmr"}) {
                server.register(endpoint, (s, form) -> report(s, form, endpoint, "statement"));
            }
        }
    }

    /** The token's user's rows of data/NAME.json that the form selects, under arrayName. */
    private static String report(BackendServer server, Map<String, String> form, String name, String arrayName) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        return Rows.answer(arrayName, Rows.select(server, name, user.getString("username"), form));
    }
}
