package app.core.network.api;

/** Named by AppConfig; nothing calls it. */
public class ApiHelper {
}
