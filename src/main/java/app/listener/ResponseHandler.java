/*
 * Callback through which the ApiResponse of a tapped row is passed on.
 */
package app.listener;

import app.ServiceModels.ApiResponse;

/** Told of the row the user tapped. */
public interface ResponseHandler {
    void onResponse(ApiResponse response);
}
