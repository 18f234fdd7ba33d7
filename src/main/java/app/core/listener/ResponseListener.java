/*
 * Callback through which a request reports its result as a tag string and a message string.
 */
package app.core.listener;

/** Answer of a report request: the tag its screen waits for (or "ERROR") and the message. */
public interface ResponseListener {
    void onResponse(String tag, String message);
}
