package app.core.analytics;

/** Named by AppConfig; nothing calls it. */
public class AnalyticsHelper {
}
