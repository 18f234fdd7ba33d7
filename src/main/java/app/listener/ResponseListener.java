/*
 * Callback through which request results reach a screen as a tag and a message.
 */
package app.listener;

/** Answer of a request: the tag its screen waits for (or "ERROR") and the message or body. */
public interface ResponseListener {
    void onResult(String tag, String message);
}
