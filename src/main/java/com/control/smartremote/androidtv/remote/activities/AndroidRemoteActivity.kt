/*
 * Runs the Android TV remote screen. onCreate sets up the layout, header, ads and a one-page
 * pager, and key presses arrive as KeyEvent objects posted on EventBus. Each key passes a gate of
 * first use, Wi-Fi, reward time and ad count before it reaches remoteController. onResume calls
 * updateRewardTimer, which shows free time left from the stored reward end time, starts
 * FreeServices and registers timeReceiver once; TIME_FREE_ACCESS broadcasts then refresh the label
 * until a zero time stops the service. onDestroy undoes the registrations.
 */
package com.control.smartremote.androidtv.remote.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.TextView
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.DialogManager
import app.ads.DeviceUtils
import app.ui.PostedWork
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelvilia.service.capability.TextInputControl
import com.control.smartremote.androidtv.remote.app.MyApplicationClass
import com.control.smartremote.androidtv.remote.models.KeyEvent
import com.control.smartremote.androidtv.remote.service.FreeServices
import com.control.smartremote.androidtv.remote.view.ViewPagerNoSwipe
import com.google.android.material.tabs.TabLayout
import com.smartremote.control.androidtv.R
import java.text.ParseException
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.OpenDevicesOnCancelCallback
import app.ui.FirstInterstitialCallback
import app.ui.FirstRewardDialogCallback
import app.ui.InterstitialFinishCallback
import app.ui.RewardDialogCallback
import app.remote.fragments.RemoteControlFragment
import app.remote.RemoteController

class AndroidRemoteActivity : AndroidDashActivity() {
    /**
     * Assigned in onCreate only when the connected device is connected and reports the
     * TextInputControl.Enter capability; otherwise it stays null.
     */
    var textInput: TextInputControl? = null
    /**
     * Target of requestRewardTime; while it is null, key sends are dropped by the safe call.
     */
    var remoteController: RemoteController? = null
    lateinit var freeServiceIntent: Intent
    var vibrator: Vibrator? = null

    @JvmField var dialogHelper: DialogManager? = null
    /**
     * Kept apart from the base viewCache because lookups here go through the delegate; a null
     * result is looked up again on each call.
     */
    var viewCache3:MutableMap<Int,View?> = mutableMapOf()

    /**
     * Lookups go through delegate.findViewById(resId) instead of findViewById and use a cache of their own.
     */
    override fun findCachedViewById(resId: Int): View? = viewCache3.getOrPut(resId) { delegate.findViewById(resId) }

    /**
     * Guards registerReceiver, so repeated onResume calls register timeReceiver once and onDestroy
     * only unregisters what was registered.
     */
    private var timeReceiverRegistered = false
    // Shows the remaining free-access time sent by FreeServices
    val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras are ignored; a missing Time extra reads as 0 and so takes
            // the ended branch.
            if (intent.extras != null) {
                val timeInMilliseconds = intent.getLongExtra("Time", 0)
                val txtRewardText = findCachedViewById(R.id.txtRewardText) as TextView?
                if (timeInMilliseconds != (0).toLong()) {

                    txtRewardText?.setVisibility(View.VISIBLE)
                    "Countdown seconds remaining: $timeInMilliseconds"
                    // Example: 3,725,000 ms gives 3725 s, 1 hour, 62 minutes shown as 02 and 5
                    // seconds, so the label reads 01:02:05; hours wrap at 24.
                    val totalSecs: Long = timeInMilliseconds / 1000
                    val hours = totalSecs / 60 / 60
                    val minutes = totalSecs / 60
                    val seconds = totalSecs % 60
                    val finalTime: String = "" +
                            DeviceUtils.formatTwoDigits(hours % 24) + ":" +
                            DeviceUtils.formatTwoDigits(minutes % 60) + ":" +
                            DeviceUtils.formatTwoDigits(seconds % 60)
                    (findCachedViewById(R.id.txtRewardText) as TextView?)?.setText("" + finalTime)
                } else {

                    // A zero time means free access is over: the hint is set, FreeServices is
                    // stopped if it is running, and the label is hidden.
                    txtRewardText?.setText(R.string.str_reward_ended_hint)
                    if (DeviceUtils.isServiceRunning(
                            this@AndroidRemoteActivity,
                            FreeServices::class.java
                        )
                    ) {
                        stopService(Intent(this@AndroidRemoteActivity, FreeServices::class.java))
                    }

                    (findCachedViewById(R.id.txtRewardText) as TextView?)?.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the dash frame and subLayout exist before the Int
        // setContentView inflates into them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_android_remote)
        DeviceUtils.setTransparentBars(this)
        // Stored in the companion so openDeviceActivity can build its intent from it.
        appContext = this@AndroidRemoteActivity

        headerViews?.textTitle?.setText(getString(R.string.str_android_tv))
        headerViews?.btnReloadDevice?.visibility = View.INVISIBLE
        headerViews?.btnBack?.setOnClickListener { super.onBackPressed() }
        if (AdManager.connectedDevice != null && AdManager.connectedDevice!!
                .isConnected()
        ) {
            if (AdManager.connectedDevice != null && AdManager.connectedDevice!!
                    .hasCapabilities(
                        "TextInputControl.Enter"
                    )
            ) textInput =
                AdManager.connectedDevice?.getTextInputControl()!!
        }
        dialogHelper = DialogManager(this)

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The isRegistered check avoids a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this)
        // Interstitial and rewarded ads are requested up front; the key handler later branches on
        // whether AdManager.rewardedAd is set.
        AdManager2.companion.loadInterstitial(this)
        AdManager2.companion.loadReward(this)
        (findCachedViewById(R.id.tabLayout) as TabLayout?)?.setupWithViewPager(findCachedViewById(R.id.viewPager) as ViewPagerNoSwipe?)
        // Only one page, the remote control fragment, is added and the tab strip is hidden, so the
        // pager shows that fragment alone.
        val pagerAdapter = TabPagerAdapter(supportFragmentManager)
        (findCachedViewById(R.id.tabLayout) as TabLayout?)?.setVisibility(View.GONE)
        pagerAdapter.fragmentList.add(RemoteControlFragment())
        pagerAdapter.fragmentTitleList.add("REMOTE")
        (findCachedViewById(R.id.viewPager) as ViewPagerNoSwipe?)?.setAdapter(pagerAdapter)

        headerViews?.btnReloadDevice?.visibility = View.INVISIBLE
        headerViews?.btnBack?.setOnClickListener { super.onBackPressed() }

    }

    /**
     * fragmentList and fragmentTitleList are parallel lists. getCount uses the fragment list, so
     * each fragment added needs a title at the same index or getPageTitle throws; a null manager
     * fails at fm!!.
     */
    inner class TabPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val fragmentTitleList: MutableList<String> = ArrayList()

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragmentTitleList[position]
        }

        override fun getItem(position: Int): Fragment = fragmentList[position]
    }

    /**
     * Delivered on the main thread, so the dialogs and UI work below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentKeyEvent(keyEvent: KeyEvent?) {
        if (keyEvent != null) {
            val value = keyEvent.value
            // Each key press vibrates for 50 ms before any gating.
            vibrator?.vibrate(50)
            try {
                // First key press ever: the flag is saved so this branch runs once. An
                // interstitial is then shown if no rewarded ad is loaded, or the reward dialog
                // otherwise; both get the key value through their callbacks.
                if (MyApplicationClass.getInstance()?.getPrefs()
                        ?.prefs?.getBoolean("KEY_TV_FIRST_INSTALLED", false) == false
                ) {
                    MyApplicationClass.getInstance()?.getPrefs()?.editor
                        ?.putBoolean("KEY_TV_FIRST_INSTALLED", true)
                    MyApplicationClass.getInstance()?.getPrefs()?.editor?.commit()
                    if (AdManager.rewardedAd == null) {
                        AdManager2.companion.showInterstitial(
                            this@AndroidRemoteActivity,
                            true,
                            FirstInterstitialCallback(this, value)
                        )
                    } else {
                        dialogHelper?.showRewardsDialog(
                            this@AndroidRemoteActivity,
                            resources.getString(
                                R.string.str_to_add_more_time_for_ads_block_dialog_one
                            ),
                            FirstRewardDialogCallback(this, value)
                        )
                    }

                } else {
                    // With expired reward time and Wi-Fi, keys pass while the ad count is 19 or
                    // less, and each one is counted; above that, a rewarded ad is offered or an
                    // interstitial is shown. Without Wi-Fi the count still rises and the screen
                    // finishes after a delay.
                    if (DeviceUtils.isRewardExpired()) {
                        if (DeviceUtils.isWifiConnected(this@AndroidRemoteActivity)) {
                            if (AdManager.adCount <= 19) {
                                // The post-increment passes the count held before this press to
                                // setAdCount, while AdManager.adCount itself rises by one.
                                MyApplicationClass.getInstance()?.getPrefs()
                                    ?.setAdCount(AdManager.adCount++)
                                if (AdManager.androidTvRemote != null) requestRewardTime(
                                    value,
                                    "get Reward"
                                ) else {
                                    dialogHelper?.showConnectionDialog(
                                        this@AndroidRemoteActivity,
                                        resources.getString(R.string.str_remote_connection_issue_msg),
                                        OpenDevicesOnCancelCallback(this)
                                    )
                                }
                            } else {
                                if (AdManager.rewardedAd != null) {
                                    dialogHelper?.showRewardsDialog(
                                        this@AndroidRemoteActivity,
                                        resources.getString(R.string.str_to_add_more_time_for_ads_block),
                                        RewardDialogCallback(this, value)
                                    )
                                } else {
                                    MyApplicationClass.getInstance()?.getPrefs()
                                        ?.setAdCount(AdManager.adCount++)
                                    AdManager2.companion
                                        .showInterstitial(
                                            this@AndroidRemoteActivity,
                                            false,
                                            InterstitialFinishCallback(this, value)
                                        )
                                }
                            }
                        } else {
                            MyApplicationClass.getInstance()?.getPrefs()
                                ?.setAdCount(AdManager.adCount++)
                            finishAfterDelay()
                        }
                    } else {
                        // Unexpired reward time skips the ad count: keys go straight to the TV
                        // when Wi-Fi and a connected remote are present.
                        if (DeviceUtils.isWifiConnected(this@AndroidRemoteActivity)) {
                            if (AdManager.androidTvRemote != null) requestRewardTime(
                                value,
                                "get Reward"
                            ) else {
                                dialogHelper?.showConnectionDialog(
                                    this@AndroidRemoteActivity,
                                    resources.getString(R.string.str_remote_connection_issue_msg),
                                    OpenDevicesOnCancelCallback(this)
                                )
                            }
                        } else {
                            finishAfterDelay()
                        }
                    }
                }
            } catch (e: ParseException) {
                // Only ParseException is caught here; any other exception from the gate propagates
                // out of the handler.
                e.printStackTrace()
                "onKeyClicked: " + e.message
            }
        } else Log.e("RemoteActivityAndroid", "onFragmentKeyEvent view null: ")
    }

    /**
     * Used on the paths without Wi-Fi, both in the key gate and in requestRewardOrReconnect.
     */
    fun finishAfterDelay() {
        // Posts PostedWork for this activity after 500 ms on the calling thread's looper.
        Handler().postDelayed(PostedWork(this@AndroidRemoteActivity), 500)
    }

    /**
     * Sends the key code through remoteController and does nothing while remoteController is null.
     */
    fun requestRewardTime(value: Int, requestType: String) {
        remoteController?.sendKeyEvent(value)
    }

    /**
     * After an ad: without Wi-Fi the screen finishes, without a TV remote the connection dialog
     * shows, and otherwise the key is sent.
     */
    fun requestRewardOrReconnect(value: Int) {
        if (!DeviceUtils.isWifiConnected(this)) {
            finishAfterDelay()
        } else if (AdManager.androidTvRemote == null) {
            dialogHelper?.showConnectionDialog(
                this,
                resources.getString(R.string.str_remote_connection_issue_msg),
                OpenDevicesOnCancelCallback(this)
            )
        } else {
            requestRewardTime(value, "get Reward")
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK clears the current task, so AndroidDeviceActivity starts
     * as the only activity in a fresh task.
     */
    fun openDeviceActivity() {
        val intent = Intent(appContext, AndroidDeviceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Shows time left in the same hh:mm:ss form as timeReceiver, then makes sure FreeServices is
     * running and timeReceiver is registered; expired time just hides the label.
     */
    fun updateRewardTimer() {
        try {
            if (DeviceUtils.isRewardExpired()) {
                (findCachedViewById(R.id.txtRewardText) as TextView?)?.visibility = View.GONE
                return
            }
            // The !! throws a NullPointerException if the app instance or its prefs are null, and
            // only ParseException is caught below.
            val timeInMilliseconds: Long = MyApplicationClass.getInstance()?.getPrefs()
                ?.getRewardTime()!!
            val currentMillis: Long = System.currentTimeMillis()
            // Example: an end time 90,000 ms ahead gives 90 s, shown as 00:01:30.
            val ms: Long = timeInMilliseconds - currentMillis
            val totalSecs = ms / 1000
            val hours = totalSecs / 60 / 60
            val minutes = totalSecs / 60
            val seconds = totalSecs % 60
            val finalTime: String = "" +
                    DeviceUtils.formatTwoDigits(hours % 24) + ":" +
                    DeviceUtils.formatTwoDigits(minutes % 60) + ":" +
                    DeviceUtils.formatTwoDigits(seconds % 60)
            (findCachedViewById(R.id.txtRewardText) as TextView?)?.setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.txtRewardText) as TextView?)?.setText("" + finalTime)
            FreeServices()
            // freeServiceIntent is lateinit and is read only in the second try block, which is
            // reached only after this assignment.
            freeServiceIntent = Intent(this@AndroidRemoteActivity, FreeServices::class.java)

        } catch (e: ParseException) {
            e.printStackTrace()
            (findCachedViewById(R.id.txtRewardText) as TextView?)?.visibility = View.GONE
            return
        }

        // Failures to start the service or register the receiver are printed and swallowed.
        try {
            if (!DeviceUtils.isServiceRunning(this@AndroidRemoteActivity,
                    FreeServices::class.java)
            ) {
                startService(freeServiceIntent)
            }
            if (!timeReceiverRegistered) {
                registerReceiver(timeReceiver, IntentFilter("TIME_FREE_ACCESS"))
                timeReceiverRegistered = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Unregisters from EventBus and the time broadcasts, closes any dialog and stops FreeServices
     * so the countdown does not outlive the screen.
     */
    override fun onDestroy() {
        // Each step checks its own state first, so teardown also works when updateRewardTimer
        // never ran.
        super.onDestroy()
        if (timeReceiverRegistered) unregisterReceiver(timeReceiver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (dialogHelper != null) {
            dialogHelper!!.dismissDialog()
        }
        if (DeviceUtils.isServiceRunning(this@AndroidRemoteActivity, FreeServices::class.java)) {
            stopService(Intent(this@AndroidRemoteActivity, FreeServices::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label is recomputed from the stored end time whenever the
        // screen comes back.
        updateRewardTimer()

    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField var appContext: Context? = null

        /**
         * Both helpers ignore view and run the activity's back handling.
         */
        @JvmStatic
        fun handleBackClick(activity: AndroidRemoteActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun handleBackClickAlt(activity: AndroidRemoteActivity, view: View?) = activity.onBackPressed()
    }
}
