package app.network;

import app.model.ServiceResponse;

/** Told by a history adapter about one of its rows. */
public interface ReportListener {
    void onReport(ServiceResponse data);
}
