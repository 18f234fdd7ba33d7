package app.wallet.model;

/** A server result handed along with a session update; the callers pass null or test for it. */
public class ServerResult {
}
