/*
 * Lists TV devices found on the local network, guides the user through pairing, and opens
 * AndroidRemoteActivity once a device connects. Nearly all state lives in the companion object,
 * which every callback reads, and each companion method casts currentContext to this activity, so
 * onCreate must run before any of them. When Wi-Fi reports connected, startDeviceSearch starts and
 * binds DeviceSearchServices; onServiceConnected then registers discoveryListener with
 * DiscoveryManager and starts discovery, whose onDeviceAdded fills deviceList. deviceListener
 * turns pairing requests into dialogs and, once a device is ready, stores it in
 * AdManager.connectedDevice; losing Wi-Fi or destroying the screen stops discovery and unbinds.
 */
package com.control.smartremote.androidtv.remote.activities

import app.adapter.DeviceAdapter
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.ChoiceClickListener
import app.ads.DeviceUtils
import app.ads.DialogManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidremotesdk.AndroidRemoteTv
import com.androidremotesdk.remote.Remotemessage
import com.pelvilia.device.ConnectableDevice
import com.pelvilia.device.ConnectableDeviceListener
import com.pelvilia.discovery.DiscoveryManager
import com.pelvilia.discovery.DiscoveryManagerListener
import com.pelvilia.service.DeviceService
import com.pelvilia.service.capability.MouseControl
import com.pelvilia.service.capability.TextInputControl
import com.pelvilia.service.command.ServiceCommandError
import com.control.smartremote.androidtv.remote.app.MyApplicationClass
import com.control.smartremote.androidtv.remote.models.ApiConfigModel
import com.control.smartremote.androidtv.remote.nativeTemplate.TemplateView
import com.control.smartremote.androidtv.remote.service.DeviceSearchServices
import com.getbase.floatingactionbutton.FloatingActionButton
import com.google.android.gms.ads.nativead.NativeAd
import com.smartremote.control.androidtv.R
import androidx.core.content.res.ResourcesCompat
import www.sanju.motiontoast.MotionToast
import www.sanju.motiontoast.MotionToastStyle
import nativeads.NativeAdStyle
import app.ui.ActivityMenuClickListener
import app.ui.ButtonFocusTouchListener
import app.ui.DelayedRunnables
import app.ui.DeviceRefreshClickListener
import app.ui.DialogDismissListener
import app.ui.PairingCodeSubmitListener
import app.ui.RewardedAdListener
import app.remote.fragments.SendCommandTask

class AndroidDeviceActivity : AndroidDashActivity() {

    /**
     * Companion fields are shared by every instance of this screen and outlive it, so a list or
     * bound flag left by an earlier instance is still seen by the next one.
     */
    companion object {
        /**
         * Assigned in onCreate and never cleared here; companion methods cast it to
         * AndroidDeviceActivity, so calling them while it is null or holds another context fails
         * with an exception.
         */
        @JvmField var currentContext: Context? = null
        @JvmField var dialogManager: DialogManager? = null
        var deviceAdapter: DeviceAdapter? = null
        private var connectingDialog: Dialog? = null
        @JvmField var pairingCodeDialog: Dialog? = null
        /**
         * Set true in onServiceConnected and false on service disconnect, in stopDeviceSearch, and
         * by the Wi-Fi receiver before it restarts search; startDeviceSearch binds only while it
         * is false.
         */
        var serviceBound: Boolean = false
        /**
         * Discovered devices, kept unique by IP address string, except that the first device added
         * to an empty list skips the check; onServiceConnected clears it at the start of each
         * scan, and onResume registers the Wi-Fi receiver only while it is empty.
         */
        var deviceList: ArrayList<ConnectableDevice> = ArrayList()
        /**
         * Receives every device that discovery reports, including duplicates and devices without
         * connected services, and is never cleared; its only reader is the emptiness test in
         * onDeviceAdded.
         */
        private var tempDeviceList: ArrayList<ConnectableDevice> = ArrayList()

        /**
         * Holds the bound service from onServiceConnected until onServiceDisconnected;
         * stopDeviceSearch unbinds without nulling it, so onDestroy can still see it afterwards.
         */
        private var searchService: DeviceSearchServices? = null

        // Initialize device listener for handling device events (pairing, state changes)
        private val deviceListener: ConnectableDeviceListener =
            object : ConnectableDeviceListener {

                @SuppressLint("UseCompatLoadingForDrawables")
                override fun onDeviceReady(device: ConnectableDevice) {
                    // Both dialogs are closed because either pairing path may have left one open.
                    Log.e("AndroidDeviceActivity", "onDeviceReady:  ${device.friendlyName}")

                    if (connectingDialog != null && connectingDialog!!.isShowing) {
                        connectingDialog!!.dismiss()
                    }
                    if (pairingCodeDialog != null && pairingCodeDialog!!.isShowing) {
                        pairingCodeDialog!!.dismiss()
                    }

                    // Update the connected device in AdManager and log connected services
                    AdManager.connectedDevice = device
                    Log.e(
                        "AndroidDeviceActivity",
                        "onDeviceReady: " + device.connectedServiceNames
                    )

                    // Set up text input status listener if available
                    if (device.textInputControl  != null) {
                        (currentContext as AndroidDeviceActivity).textInputControl = device.textInputControl
                        (currentContext as AndroidDeviceActivity).textInputControl.subscribeTextInputStatus(
                            TextInputStatusHandler()
                        )
                    }

                    // Connect to mouse control if the capability is available
                    if (AdManager.connectedDevice
                            ?.hasCapability(MouseControl.Connect) == true
                    ) {
                        AdManager.connectedDevice?.mouseControl?.connectMouse()
                    }

                    // Navigate to the remote control activity
                    openRemoteActivity()
                }

                override fun onPairingRequired(
                    device: ConnectableDevice,
                    service: DeviceService,
                    pairingType: DeviceService.PairingType
                ) {
                    // A FIRST_SCREEN request shows a non-cancelable waiting dialog, PIN_CODE and
                    // MIXED show a code-entry dialog, and any other type shows nothing.
                    when (pairingType) {
                        DeviceService.PairingType.FIRST_SCREEN -> {
                            // Show the connecting dialog

                            if (connectingDialog != null && connectingDialog!!.isShowing) {
                                connectingDialog!!.dismiss()
                            }
                            // If currentContext is null, no dialog is built and the safe calls
                            // below do nothing.
                            connectingDialog = currentContext?.let { Dialog(it, R.style.ThemeDialog) }

                            connectingDialog?.setContentView(R.layout.pair_dialog)
                            // Because it is not cancelable, only onDeviceReady, onConnectionFailed
                            // or disconnectDevice can close it.
                            connectingDialog?.setCancelable(false)
                            connectingDialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            connectingDialog?.show()
                        }


                        DeviceService.PairingType.PIN_CODE,
                        DeviceService.PairingType.MIXED -> {
                            // Show a pairing code dialog for entering the pairing code
                            if (pairingCodeDialog != null && pairingCodeDialog!!.isShowing) {
                                pairingCodeDialog!!.dismiss()
                            }
                            pairingCodeDialog = currentContext?.let { Dialog(it, R.style.ThemeDialog) }

                            pairingCodeDialog?.setContentView(R.layout.pairing_code_dialog)
                            pairingCodeDialog?.setCancelable(false)

                            // These non-null assertions throw if currentContext was null when the
                            // dialog was built above.
                            val edtPasscode: EditText =
                                pairingCodeDialog!!.findViewById(R.id.edt_passcode)
                            val txtCloseDialog: TextView =
                                pairingCodeDialog!!.findViewById(R.id.txtCloseDialog)
                            val btnOk: FrameLayout = pairingCodeDialog!!.findViewById(R.id.btnOk)
                            val imm =
                                currentContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                            txtCloseDialog.setOnClickListener(DialogDismissListener.INSTANCE)

                            btnOk.isSelected = true
                            // The submit listener receives the code field, the device being paired
                            // and the input method manager.
                            btnOk.setOnClickListener(
                                PairingCodeSubmitListener(
                                    edtPasscode,
                                    device,
                                    imm
                                )
                            )

                            // Stretched to fill the screen before it is shown, like the
                            // first-screen dialog.
                            pairingCodeDialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            pairingCodeDialog?.show()
                        }

                        else -> {}
                    }
                }

                override fun onCapabilityUpdated(
                    device: ConnectableDevice,
                    added: List<String>,
                    removed: List<String>
                ) {
                    // Handle capability updates if needed
                }

                // Unlike disconnectDevice, a failure leaves AdManager.connectedDevice unchanged;
                // it closes the dialogs, detaches this listener from the failing device so that
                // device sends no further events here, and refreshes the adapter's connection
                // state.
                override fun onConnectionFailed(
                    device: ConnectableDevice,
                    error: ServiceCommandError
                ) {
                    Log.e("AndroidDeviceActivity", "connectFailed:  ${device.friendlyName}")
                    if (connectingDialog != null && connectingDialog!!.isShowing) {
                        connectingDialog!!.dismiss()
                    }
                    if (pairingCodeDialog != null && pairingCodeDialog!!.isShowing) {
                        pairingCodeDialog!!.dismiss()
                    }

                    // Remove the listener and handle connection failure
                    device.removeListener(this)
                    deviceAdapter?.updateConnectionState()
                }

                override fun onDeviceDisconnected(device: ConnectableDevice) {
                    // disconnectDevice acts on AdManager.connectedDevice, not on this argument.
                    disconnectDevice(device)
                }
            }

        // Handle service connection for device search service
        private var searchServiceConnection: ServiceConnection = object : ServiceConnection {
            // The cast expects a local binder, so this works only with the in-process service; a
            // different binder type throws ClassCastException.
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder = service as DeviceSearchServices.LocalBinder
                searchService = binder.service

                // Each bind starts a fresh scan with an empty list.
                if (deviceList.isNotEmpty()) {
                    deviceList.clear()
                }

                (currentContext as AndroidDeviceActivity).findViewById<LinearLayout>(R.id.search_device_animation).visibility =
                    View.VISIBLE

                // Set the device discovery listener for the service
                searchService?.listener = discoveryListener

                // searchService was just read from the binder, so this runs unless the binder
                // returned null.
                if (searchService != null) {
                    DiscoveryManager.getInstance().addListener(searchService?.listener)
                    DiscoveryManager.getInstance().start()
                }

                // The service is marked bound only after discovery has started.
                serviceBound = true
            }

            // Android calls this only when the service is lost unexpectedly, such as its process
            // dying, not after unbindService, so stopDeviceSearch resets the flag itself.
            override fun onServiceDisconnected(arg0: ComponentName) {
                serviceBound = false
                searchService = null
            }
        }

        // Device discovery listener to handle device added/updated/removed events
        private var discoveryListener: DiscoveryManagerListener =
            object : DiscoveryManagerListener {

                @SuppressLint("NotifyDataSetChanged")
                override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
                    // The device is added to tempDeviceList first, so the tempDeviceList test
                    // below is always true and the branch depends on deviceList alone. Devices
                    // with empty connectedServiceNames are never listed. Example: with an empty
                    // list, device A is added without a check; a later device whose IP string
                    // matches A's is dropped, and one with a different IP is added.
                    tempDeviceList.add(device)

                    if (!TextUtils.isEmpty(device.connectedServiceNames)) {

                        if (tempDeviceList.isNotEmpty() && deviceList.isNotEmpty()) {
                            val isNewDevice = deviceList.none {
                                it.ipAddress.toString() == device.ipAddress.toString()
                            }
                            if (isNewDevice) {
                                Log.e("AndroidDeviceActivity", "updateTVList: " + device.ipAddress)
                                deviceList.add(device)
                            }


                        } else {
                            // Because tempDeviceList already holds the new device, the first
                            // message is the one logged.
                            Log.e(
                                "AndroidDeviceActivity",
                                if (tempDeviceList.isNotEmpty()) "updateTVList device empty..." else "updateTVList device temp empty..."
                            )

                            deviceList.add(device)
                        }
                    }
                    // Called on every event, even when nothing was added.
                    deviceAdapter?.notifyDataSetChanged()


                    // Each discovery callback posts one more delayed refresh; repeated posts are
                    // not merged.
                    scheduleRefresh()
                }

                // The removed device stays in deviceList; this callback, like onDeviceUpdated and
                // onDiscoveryFailed, only schedules a refresh.
                override fun onDeviceRemoved(
                    manager: DiscoveryManager,
                    device: ConnectableDevice
                ) {
                    // Handle device removal if needed
                    "onDeviceRemoved: $device"
                    scheduleRefresh()
                }

                override fun onDeviceUpdated(
                    manager: DiscoveryManager,
                    device: ConnectableDevice
                ) {
                    // Handle device update if needed
                    "onDeviceUpdated: $device"
                    scheduleRefresh()
                }

                @SuppressLint("LongLogTag")
                override fun onDiscoveryFailed(
                    manager: DiscoveryManager,
                    error: ServiceCommandError
                ) {
                    "onDiscoveryFailed: " + error.message
                    scheduleRefresh()
                }
            }

        // Method to start device discovery service
        fun startDeviceSearch() {
            // The service is started before it is bound, so it keeps running after unbind until
            // stopService is called. The list and empty view are hidden while the search animation
            // shows. When not yet bound, this executes a SendCommandTask with KEYCODE_INFO and
            // then binds; onServiceConnected runs later and starts discovery. When already bound,
            // it only schedules a refresh.
            try {
                val startServiceIntent =
                    Intent(currentContext, DeviceSearchServices::class.java)
                currentContext?.startService(startServiceIntent)

                (currentContext as AndroidDeviceActivity).findViewById<LinearLayout>(R.id.linearNoDevicesFound)?.visibility =
                    View.GONE
                (currentContext as AndroidDeviceActivity).findViewById<RecyclerView>(R.id.recyclerView)?.visibility =
                    View.GONE
                (currentContext as AndroidDeviceActivity).findViewById<LinearLayout>(R.id.search_device_animation)?.visibility =
                    View.VISIBLE

                if (!serviceBound) {
                    val startCommand = SendCommandTask(Remotemessage.RemoteKeyCode.KEYCODE_INFO)
                    startCommand.execute()

                    currentContext?.bindService(startServiceIntent, searchServiceConnection, Context.BIND_AUTO_CREATE)
                } else {
                    scheduleRefresh()
                }
            } catch (e: java.lang.Exception) {
                // Any exception here, including a failed cast of currentContext, is logged and
                // swallowed.
                Log.e("AndroidDeviceActivity", "onServiceStart: ${e.message}")
                e.printStackTrace()
            }
        }

        // Method to stop device discovery service
        fun stopDeviceSearch() {
            try {
                // Does nothing unless a service is held and marked bound. Discovery is stopped and
                // the listener removed before DiscoveryManager.onDestroy, then the service is
                // unbound and stopped.
                if (searchService != null && serviceBound) {
                    if (searchService != null) {
                        DiscoveryManager.getInstance().stop()
                    }

                    // Remove the listener
                    if (searchService != null) {
                        DiscoveryManager.getInstance().removeListener(searchService?.listener)
                        DiscoveryManager.getInstance().onDestroy()
                    }

                    // Unbind from the service
                    try {
                        currentContext?.unbindService(searchServiceConnection)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    } finally {
                        // The flag is cleared even when unbindService throws, so a later
                        // startDeviceSearch binds again.
                        serviceBound = false
                    }

                    // Stop the service
                    val serviceIntent =
                        Intent(currentContext, DeviceSearchServices::class.java)
                    currentContext?.stopService(serviceIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Open the remote control activity
        fun openRemoteActivity() {
            // The activity is started without flags from currentContext, so the device list stays
            // below it on the back stack.
            val intent = Intent(
                currentContext as AndroidDeviceActivity,
                AndroidRemoteActivity::class.java
            )
            (currentContext as AndroidDeviceActivity).startActivity(intent)

        }

        // Show a success toast with the given message
        fun showSuccessToast(message: String) {
            val activity = currentContext as AndroidDeviceActivity
            // Uses the same position, duration and font arguments as showErrorToast.
            MotionToast.createColorToast(
                activity,
                "Success",
                message,
                MotionToastStyle.SUCCESS,
                80,
                5000L,
                ResourcesCompat.getFont(activity, R.font.poppins_regular)
            )
        }

        // Handle device disconnection
        @SuppressLint("UseCompatLoadingForDrawables")
        fun disconnectDevice(device: ConnectableDevice?) {
            // The argument is only logged; the listener removal and disconnect act on
            // AdManager.connectedDevice. With no connected device, only the dialogs are closed and
            // the adapter refreshed.
            Log.e("AndroidDeviceActivity", "connectEnded:  ${device?.friendlyName}")

            if (connectingDialog != null && connectingDialog!!.isShowing) {
                connectingDialog!!.dismiss()
            }
            if (pairingCodeDialog != null && pairingCodeDialog!!.isShowing) {
                pairingCodeDialog!!.dismiss()
            }

            // Remove the listener and handle device disconnection
            AdManager.connectedDevice?.removeListener(deviceListener)
            AdManager.connectedDevice?.disconnect()
            // Cleared so that later readers see no connected device.
            AdManager.connectedDevice = null

            deviceAdapter?.updateConnectionState()
        }

        // Show an error toast with the given message
        fun showErrorToast(message: String?) {
            MotionToast.createColorToast(
                currentContext as AndroidDeviceActivity,
                "Error",
                message,
                MotionToastStyle.ERROR,
                80,
                5000L,
                ResourcesCompat.getFont(currentContext as AndroidDeviceActivity, R.font.poppins_regular)
            )
        }

        fun scheduleRefresh() {
            // Handler() with no argument uses the calling thread's Looper, so this must run on a
            // thread that has one or it throws. It posts DelayedRunnables.refreshRunnable after
            // 8000 ms, which is 8 seconds.
            Handler().postDelayed(DelayedRunnables.refreshRunnable, 8000)
        }


    }

    lateinit var textInputControl: TextInputControl
    lateinit var androidRemoteTv: AndroidRemoteTv
    /**
     * Read once when the activity is constructed, and may be null.
     */
    @JvmField var apiConfig: ApiConfigModel? = MyApplicationClass.getApiConfig()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before any findViewById, and currentContext below is set before
        // DialogManager and before any companion method casts it.
        setContentView(R.layout.activity_android_devices)

        DeviceUtils.setTransparentBars(this)


        // Initialize context and dialog
        currentContext = this
        dialogManager = DialogManager(currentContext as AndroidDeviceActivity)



        // Initialize components in the header bar
        (headerViews?.titleText as TextView?)?.text = getString(R.string.device_list)

        (headerViews?.menuButton as TextView?)?.visibility = View.VISIBLE

        (headerViews?.backButton as TextView?)?.setOnClickListener(ActivityMenuClickListener(this, 0))


        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // The interstitial is loaded here so that onBackPressed can show it; the native template
        // is shown with the ad on success and hidden on failure.
        val adManager = AdManager2.companion
        adManager.loadInterstitial(this)
        adManager.loadNative(this, object : AdManager2.Companion.NativeCallback {
            override fun onLoaded(ad: NativeAd?) {
                findViewById<TemplateView>(R.id.myTemplate)?.visibility = View.VISIBLE
                val styles =
                    NativeAdStyle()
                findViewById<TemplateView>(R.id.myTemplate).setStyles(styles)
                ad?.let { findViewById<TemplateView>(R.id.myTemplate)?.setNativeAd(it) }
            }

            override fun onFailed() {
                findViewById<TemplateView>(R.id.myTemplate)?.visibility = View.GONE
            }
        })
        // Set up the RecyclerView for the device list
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(currentContext)
        // The first refresh is posted 8 seconds after creation, even before any scan starts.
        scheduleRefresh()

        findViewById<FrameLayout?>(R.id.btnSkip)?.setOnClickListener(DeviceRefreshClickListener.INSTANCE)

        // Initialize components in the header bar
        (headerViews?.backButton as TextView?)?.visibility = View.GONE


        // Set up the menu item selection listener
        (headerViews?.menuButton as TextView?)?.setOnClickListener(ActivityMenuClickListener(this,
            1))

        // Configure the Privacy Policy FAB
        findViewById<FloatingActionButton?>(R.id.privacy_policy_fab)?.setOnClickListener(
            ActivityMenuClickListener(this, 2)
        )

        // Configure the Share FAB
        findViewById<FloatingActionButton?>(R.id.share_fab)?.setOnClickListener(
            ActivityMenuClickListener(this, 3)
        )

        // Configure the Rate Us FAB
        findViewById<FloatingActionButton?>(R.id.rate_us_fab)?.setOnClickListener(
            ActivityMenuClickListener(this, 4)
        )

    }

    /**
     * Cleans up resources when the activity is destroyed.
     *
     * - Unbinds and stops the search service and releases the WiFi receiver
     * - Removes and destroys the discovery manager if it is active
     * - Dismisses any open dialogs
     */
    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only when the flag is set, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        stopDeviceSearch()
        if (wifiReceiverRegistered) unregisterReceiver(wifiReceiver)

        // Remove and stop the discovery manager if it is running
        searchService?.let { service ->
            DiscoveryManager.getInstance().removeListener(service.listener)
            DiscoveryManager.getInstance().onDestroy()
        }

        // Dismiss any open dialogs
        dialogManager?.dismissDialog()
    }

    /**
     * super.onBackPressed is never called, so Back cannot close the screen directly; the exit
     * dialog appears only in the interstitial's onComplete. Yes leads to
     * ExitDialogCallback.onAccept, and No to onDecline.
     */
    override fun onBackPressed() {

        AdManager2.companion.showInterstitial(this, true, object : AdManager2.Companion.FinishCallback {
            override fun onComplete() {
                // Show the exit confirmation dialog
                val manager = dialogManager
                // With no dialogManager, Back does nothing.
                if (manager != null) {
                    val activity = this@AndroidDeviceActivity
                    val callback = ExitDialogCallback(activity)
                    // Any dialog the manager already holds is dismissed, then replaced by the exit
                    // dialog.
                    if (manager.dialog != null && manager.dialog?.isShowing == true) {
                        manager.dialog?.dismiss()
                    }
                    val exitDialog = Dialog(activity, R.style.ThemeDialog)
                    manager.dialog = exitDialog
                    exitDialog.setContentView(R.layout.dialog_exit)
                    manager.dialog?.setCancelable(false)

                    // These casts throw if the layout lacks either FrameLayout.
                    val btnYes = manager.dialog?.findViewById<View>(R.id.dialogYes) as FrameLayout
                    val btnNo = manager.dialog?.findViewById<View>(R.id.dialogNo) as FrameLayout
                    btnYes.isSelected = false
                    // No starts selected and Yes unselected; each button gets a touch listener and
                    // a choice listener, each with its own integer argument.
                    btnNo.isSelected = true
                    btnYes.setOnTouchListener(ButtonFocusTouchListener(btnYes, btnNo, 4))
                    btnNo.setOnTouchListener(ButtonFocusTouchListener(btnYes, btnNo, 5))
                    btnYes.setOnClickListener(ChoiceClickListener(btnYes, btnNo, manager, callback, 0))
                    btnNo.setOnClickListener(ChoiceClickListener(btnYes, btnNo, manager, callback, 1))

                    manager.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    manager.dialog?.show()
                }
            }

        })
    }


    /**
     * Handles the lifecycle of the activity when it is resumed.
     * - Registers the WiFi state change receiver to monitor network connectivity changes, once for
     *   the life of the screen; onDestroy unregisters it.
     */
    override fun onResume() {
        // Registers only while deviceList is empty and no receiver is registered, so a list left
        // non-empty by an earlier instance means this screen never registers it.
        // NETWORK_STATE_CHANGED_ACTION is sticky, so registering delivers the current state at
        // once, which starts a search if Wi-Fi is already connected.
        super.onResume()
        Log.e("AndroidDeviceActivity", "onResume else.... ")
        // Register WiFi state change receiver
        if (deviceList.isEmpty() && !wifiReceiverRegistered) {
            val filter = IntentFilter()
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            registerReceiver(wifiReceiver, filter)
            wifiReceiverRegistered = true
        }


    }

    /**
     * Set in onResume and read in onDestroy; it is never reset to false.
     */
    private var wifiReceiverRegistered = false

    /**
     * Broadcast receiver to monitor network connectivity changes.
     *
     * - Listens for WiFi state changes and updates the device search services accordingly.
     * - Dismisses the WiFi disconnected dialog when connected.
     * - Shows a dialog prompting the user to enable WiFi when it is disconnected
     *   and stops the device search services.
     */
    private val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION
            ) {
                val networkInfo =
                    intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // A missing extra gives a null state, which falls to the else branch like every
                // state other than CONNECTED or DISCONNECTED.
                when (networkInfo?.state) {
                    NetworkInfo.State.CONNECTED -> {
                        // Dismiss the WiFi disconnected dialog if it is showing
                        serviceBound = false
                        dialogManager?.dismissDialog()

                        // Start or refresh device discovery service when connected
                        startDeviceSearch()
                    }

                    NetworkInfo.State.DISCONNECTED -> {
                        // Show a dialog prompting the user to enable WiFi
                        dialogManager?.showWifiDisconnectedDialog(
                            this@AndroidDeviceActivity,
                            WifiDialogCallback(this@AndroidDeviceActivity)
                        )
                        // Stop the device discovery service when WiFi is disconnected
                        stopDeviceSearch()
                    }

                    else -> {}
                }
            }
        }
    }



    /**
     * A RewardedAdListener built with this activity, exposed as the adapter's click listener type.
     */
    var adapterCallback: DeviceAdapter.DeviceClickListener = RewardedAdListener(this)



}
