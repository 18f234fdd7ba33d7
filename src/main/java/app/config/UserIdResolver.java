/*
 * Finds a user's id by scanning AppData.users in order. Names are compared exactly, case included,
 * and when two users share a name the first one wins.
 */
package app.config;

import android.content.Context;

import app.ServiceModels.ApiResponse;
import app.core.data.AppData;

/** The id of the downline user shown under a name. */
public class UserIdResolver {
    /** "0" when no loaded user has the name (the placeholder). */
    public static String getUserId(Context context, String name) {
        for (ApiResponse user : AppData.users) {
            if (user.getName().equals(name)) return user.id;
        }
        return "0";
    }
}
