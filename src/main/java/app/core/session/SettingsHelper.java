package app.core.session;

/** Named by AppConfig; nothing calls it. */
public class SettingsHelper {
}
