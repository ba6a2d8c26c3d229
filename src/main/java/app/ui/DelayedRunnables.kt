/*
 * Both runnables act only on AndroidDeviceActivity's static state. run() defers the error handling
 * to ConnectErrorRunnable.INSTANCE. refreshRunnable redraws the search screen from deviceList and
 * shares one DeviceAdapter while it still belongs to the current activity.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DeviceAdapter
import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity
import com.smartremote.control.androidtv.R

/**
 * run() closes the pairing dialog and reports a failed TV connection; refreshRunnable shows the
 * TVs found so far, or the no-devices view when there are none.
 */
object DelayedRunnables : Runnable {

    @JvmField
    val refreshRunnable = Runnable {
        // Nothing changes when the current context is not an AndroidDeviceActivity or has no
        // recycler view, for example on a late run after that screen is gone.
        val activity = AndroidDeviceActivity.currentContext as? AndroidDeviceActivity ?: return@Runnable
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView) ?: return@Runnable
        activity.findViewById<LinearLayout>(R.id.search_device_animation)?.visibility = View.GONE
        if (AndroidDeviceActivity.deviceList.isEmpty()) {
            recyclerView.visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.linearNoDevicesFound)?.visibility = View.VISIBLE
            return@Runnable
        }
        activity.findViewById<LinearLayout>(R.id.linearNoDevicesFound)?.visibility = View.GONE
        var adapter = AndroidDeviceActivity.deviceAdapter
        // A new adapter is built when none exists or the stored one belongs to an earlier activity
        // instance, such as one that was recreated. It takes that activity's adapterCallback and
        // replaces the static adapter.
        if (adapter == null || adapter.context !== activity) {
            adapter = DeviceAdapter(activity, AndroidDeviceActivity.deviceList)
            adapter.listener = activity.adapterCallback
            AndroidDeviceActivity.deviceAdapter = adapter
        }
        // Setting an adapter already binds the list, so notifyDataSetChanged is needed only when
        // the same adapter stays.
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter else adapter.notifyDataSetChanged()
        recyclerView.visibility = View.VISIBLE
    }

    override fun run() {
        AndroidDeviceActivity.pairingCodeDialog?.dismiss()
        ConnectErrorRunnable.INSTANCE.run()
    }
}
