/*
 * Implementers supply a non-null Activity alongside the device click callbacks.
 */
package app.listeners

import android.app.Activity
import app.adapter.DeviceAdapter

/** The device list's click listener; rows read the activity from it. */
interface DeviceSelectHandler : DeviceAdapter.DeviceClickListener {
    val activity: Activity
}
