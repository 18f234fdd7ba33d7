/*
 * Callback giving the session, the server result, a code and an action text.
 */
package app.core.session;

import app.wallet.model.ServerResult;

/** Told when the stored session changes: new balances, or "logout". */
public interface SessionListener {
    void onSessionUpdate(UserSession session, ServerResult result, String code, String action);
}
