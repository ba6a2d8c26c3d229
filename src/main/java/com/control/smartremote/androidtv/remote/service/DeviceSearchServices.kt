/*
 * A bound service: onBind returns a new LocalBinder whose service property gives back this
 * instance, so the binding side can reach the listener field directly.
 */
package com.control.smartremote.androidtv.remote.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.pelvilia.discovery.DiscoveryManagerListener

/** Keeps the device screen's discovery listener while a TV search runs. */
class DeviceSearchServices : Service() {
    var listener: DiscoveryManagerListener? = null

    inner class LocalBinder : Binder() {
        val service: DeviceSearchServices
            get() = this@DeviceSearchServices
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()
}
