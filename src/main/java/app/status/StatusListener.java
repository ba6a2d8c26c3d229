/*
 * A callback for a status change, with its StatusDetails and a numeric user value.
 */
package app.status;

import app.details.StatusDetails;

public interface StatusListener {
    void onStatusChanged(String status, StatusDetails details, long user);
}
