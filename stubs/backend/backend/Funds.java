/* Part of the backend stand-in (see BackendServer): the fund and account statements from data/<endpoint>.json. */
package backend;

import org.json.JSONObject;

import java.util.Map;

final class Funds {
    private Funds() {
    }

    static void register(BackendServer server) {
        for (String name : new String[]{"fundreceivedstatement", "fundtransferstatement", "mystatementnew"}) {
            for (String endpoint : new String[]{name, name + "dmr"}) {
                server.register(endpoint, (s, form) -> statement(s, endpoint, form));
            }
        }
    }

    private static String statement(BackendServer server, String name, Map<String, String> form) throws Exception {
        JSONObject user = server.userForToken(form.get("apiToken"));
        if (user == null) return Rows.refused();
        return Rows.answer("statement", Rows.select(server, name, user.getString("username"), form));
    }
}
