package app.core.recharge.plans;

/** Named by AppConfig; nothing calls it. */
public class DthPlanHelper {
}
