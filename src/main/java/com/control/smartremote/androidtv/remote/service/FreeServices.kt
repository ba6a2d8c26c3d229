/*
 * Each start cancels any running tick and posts a fresh one on the main looper. The tick reposts
 * itself every second while time remains and stops after broadcasting 0.
 */
package com.control.smartremote.androidtv.remote.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.control.smartremote.androidtv.remote.app.MyApplicationClass

/** Broadcasts "TIME_FREE_ACCESS" each second with the reward time left ("Time", ms), 0 once it is over. */
class FreeServices : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val rewardTime = MyApplicationClass.getInstance()?.getPrefs()?.getRewardTime() ?: 0L
            // Clamped at 0. With the stored time 2500 ms ahead, the broadcasts carry about 2500,
            // 1500, 500 and then 0, and the loop ends; a reward time of 0 sends 0 at once.
            val left = maxOf(rewardTime - System.currentTimeMillis(), 0L)
            sendBroadcast(Intent("TIME_FREE_ACCESS").putExtra("Time", left))
            if (left > 0) handler.postDelayed(this, 1000)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Removing first stops repeated starts from running two ticks in parallel.
        handler.removeCallbacks(tick)
        handler.post(tick)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
