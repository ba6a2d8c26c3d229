/*
 * Shows a list of discovered devices, each row with its name, IP address and a connected or
 * disconnected indicator. A row shows as connected only when it is the last clicked row and the
 * shared connected device reports it is connected. Clicking a row records it as selected. If no
 * remote exists yet, it shows an interstitial that carries a connect callback for that device.
 * Otherwise it shows a success toast and opens the remote screen. The three indicator fields are
 * shared: each new holder and each bind points them at its own row, and updateConnectionState
 * writes through them.
 */
package app.adapter

import app.ads.AdManager
import app.ads.AdManager2
import app.listeners.DeviceSelectHandler

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvilia.device.ConnectableDevice
import com.control.smartremote.androidtv.remote.activities.AndroidDeviceActivity
import com.control.smartremote.androidtv.remote.activities.RemoteConnectCallback
import com.smartremote.control.androidtv.R

/**
 * getItemCount reads the size of devices, and each bind reads from it by position.
 */
open class DeviceAdapter(
    var context: Context,
    var devices: ArrayList<ConnectableDevice>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The value -1 means no row has been chosen, so every row draws as disconnected until a click
     * sets a real position.
     */
    var selectedPosition = -1
    /**
     * While this is null, a click still updates selectedPosition but does nothing else and redraws
     * no rows.
     */
    var listener: DeviceClickListener? = null
    var inflater = LayoutInflater.from(context)
    /**
     * The views of the row being bound: onBindViewHolder points these at its holder's own views
     * before writing to them.
     */
    lateinit var indicatorText: TextView
    lateinit var indicatorIcon: TextView
    lateinit var itemsLayout: LinearLayout

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The cast holds because onCreateViewHolder only creates DeviceViewHolder instances.
        holder as DeviceViewHolder
        val item = devices[position]
        Log.e("TAG", "onBindViewHolder: ${item.toString()}")

        // The string templates turn a null name or address into the text "null".
        holder.deviceName.text = "${item.friendlyName}"
        holder.deviceIp.text = "${item.ipAddress}"

        val androidTV_device = AdManager.connectedDevice
        itemsLayout = holder.itemView.findViewById(R.id.itemViews)
        indicatorText = holder.itemView.findViewById(R.id.txtIndicator)
        indicatorIcon = holder.itemView.findViewById(R.id.ivIndicator)

        // Both conditions must hold. For example, with selectedPosition 2 and a connected device,
        // only row 2 shows as connected, and rows 0, 1 and 3 show as disconnected.
        if(selectedPosition == position && androidTV_device != null && androidTV_device!!.isConnected) {
            itemsLayout.isSelected = true
            indicatorText.text = context.getResources().getString(R.string.str_connected)
            indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_connected_bg))
            indicatorText.setTextColor(context.getResources().getColor(R.color.device_connected_color))
        } else {
            itemsLayout.isSelected = false
            indicatorText.text = context.getResources().getString(R.string.str_disconnected_new)
            indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_disconnected_bg))
            indicatorText.setTextColor(context.getResources().getColor(R.color.device_disconnected_color))
        }

        holder.itemView.setOnClickListener {

            selectedPosition = position

            val clickListener = listener
            if (clickListener != null) {
                val device = item
                // The listener is expected to be a DeviceSelectHandler, whose activity supplies
                // the resources for the toast text.
                val activity = (clickListener as DeviceSelectHandler).activity
                // With no remote yet, the connection is started through the interstitial's
                // callback for the clicked device. The interstitial is shown on
                // AndroidDeviceActivity.currentContext, not on this adapter's context.
                if (AdManager.androidTvRemote == null) {
                    val context = AndroidDeviceActivity.currentContext
                    AdManager2.companion.showInterstitial((context as AndroidDeviceActivity), false, RemoteConnectCallback(device))
                } else {
                    activity.resources?.getString(R.string.str_device_already_connected_successfully)?.let {
                        AndroidDeviceActivity.showSuccessToast(it)
                    }
                    AndroidDeviceActivity.openRemoteActivity()
                }
                // This redraws every row, so the old selection loses its connected style and the
                // new one can gain it.
                notifyDataSetChanged()
            }

        }

    }

    // Refreshes the indicator views from the current connection state
    fun updateConnectionState() {
        // These views are the row bound last; the rebind at the end gives every row its own state.
        val androidTV_device = AdManager.connectedDevice

        // Unlike onBindViewHolder, this check ignores selectedPosition.
        if(androidTV_device != null && androidTV_device.isConnected) {
            itemsLayout.isSelected = true
            indicatorText.text = context.getResources().getString(R.string.str_connected)
            indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_connected_bg))
            indicatorText.setTextColor(context.getResources().getColor(R.color.device_connected_color))
        } else {
            itemsLayout.isSelected = false
            indicatorText.text = context.getResources().getString(R.string.str_disconnected_new)
            indicatorIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_disconnected_bg))
            indicatorText.setTextColor(context.getResources().getColor(R.color.device_disconnected_color))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = inflater.inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    /**
     * This interface has no members. The click handler casts it to DeviceSelectHandler.
     */
    interface DeviceClickListener

    open inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val deviceName: TextView = view.findViewById(R.id.deviceName)
        val deviceIp: TextView = view.findViewById(R.id.deviceIP)

        /**
         * Setting the fields here means updateConnectionState has views to write to as soon as one
         * holder exists, even before any bind.
         */
        init {
            indicatorText = view.findViewById(R.id.txtIndicator)
            indicatorIcon = view.findViewById(R.id.ivIndicator)
            itemsLayout = view.findViewById(R.id.itemViews)
        }
    }

}
