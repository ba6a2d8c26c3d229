/*
 * Shows media, volume, channel, back and menu buttons nested inside a remote-control screen and
 * sends the matching Android TV key for each one. On attach it registers itself with the parent
 * RemoteControlFragment. onViewCreated gives each button a SettingsClickListener built from this
 * fragment and an index. onControlKeyPressed maps a key index to a RemoteKeyCode and logs an
 * analytics string for every recognised key; sendKeyCode then runs a KeyControlSendKeyTask that
 * sends a short press through AdManager.androidTvRemote. Views found by id are kept in viewCache
 * until onDestroyView clears it.
 */
package app.remote.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AdManager
import com.androidremotesdk.remote.Remotemessage
import com.control.smartremote.androidtv.remote.models.KeyEvent
import com.smartremote.control.androidtv.R
import listeners.KeyControlListener
import tasks.BackgroundTask
import org.greenrobot.eventbus.EventBus

class KeyControlFragment : Fragment(), KeyControlListener {
    /**
     * Set in onAttach; the parent also receives a back-reference through its keyControlFragment
     * field.
     */
    @JvmField var parentTvFragment: RemoteControlFragment? = null
    /**
     * Maps view ids to views of the current view hierarchy; its entries are only meaningful
     * between onViewCreated and onDestroyView.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Each recognised branch first calls AnalyticsLogger.appendAndLog with the app name, a fresh
     * StringBuilder, this fragment and the string resource for that key. The key code then becomes
     * the value of the when. An unrecognised index returns before any logging or sending.
     */
    override fun onControlKeyPressed(keyIndex: Int) {
        val keyCode = when (keyIndex) {
            // Back
            6 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                // The branches differ only in the string resource passed last and the key code
                // they yield, so adding a key means copying this call with its own resource.
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_back_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_BACK
            }

            // Media controls
            14 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_play_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE
            }
            16 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_stop_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_STOP
            }
            17 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_fast_forward_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD
            }
            18 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_rewind_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_REWIND
            }
            60 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_previous_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS
            }
            59 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_media_next_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_MEDIA_NEXT
            }

            // Volume controls
            19 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_volume_plus_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_UP
            }
            20 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_volume_minus_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_DOWN
            }

            // Channel controls
            43 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_channel_up)
                Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP
            }
            44 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_channel_down)
                Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN
            }

            // Menu
            45 -> {
                val builder = StringBuilder()
                val string = getString(R.string.app_name)
                AnalyticsLogger.appendAndLog(string, "getString(R.string.app_name)", string, " ", "_", false, 4, builder, ':', this, R.string.str_menu_clicked)
                Remotemessage.RemoteKeyCode.KEYCODE_INFO
            }

            else -> return
        }

        // For example, index 19 logs the volume-plus string and sends KEYCODE_VOLUME_UP, while
        // index 7 matches no branch and has already returned.
        sendKeyCode(keyCode)
    }

    /**
     * Requires the parent fragment to be a RemoteControlFragment; the cast throws otherwise,
     * including when the fragment is not nested at all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentTvFragment = parentFragment as RemoteControlFragment
        parentTvFragment?.keyControlFragment = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a recreated view from being handed views that belonged to the
        // destroyed hierarchy.
        viewCache.clear()
    }


    /**
     * Returns the cached view, or else looks it up once; when there is no view or the id is
     * absent, the non-local return yields null without caching, so the lookup is repeated on later
     * calls.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            view?.findViewById(viewId) ?: return null
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun sendKeyCode(keycode: Remotemessage.RemoteKeyCode) {
        // A new task is created for every press, so each key is sent independently.
        KeyControlSendKeyTask(keycode).execute()

    }

    class KeyControlSendKeyTask(private val keycode: Remotemessage.RemoteKeyCode) : BackgroundTask<Any?, Any?>() {
        override fun doInBackground(vararg params: Any?): Any {
            // When androidTvRemote is null, the safe call skips the send and the press is lost
            // silently; the -1 result carries no outcome of the send.
            AdManager.androidTvRemote?.sendCommand(keycode, Remotemessage.RemoteDirection.SHORT)
            return -1
        }
    }

    fun postKeyEvent(keyCode: Int) {
        // Posts on the default EventBus, so delivery depends on whichever subscribers are
        // registered there at that moment.
        EventBus.getDefault().post(KeyEvent(keyCode))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_key_control, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val vibrator =
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The fragment's view is already set when onViewCreated runs, so findCachedView resolves
        // ids here; buttons looked up with a safe call are skipped if their id is missing from
        // fragment_key_control.
        findCachedView(R.id.btnRewind)?.setOnClickListener(SettingsClickListener(this, 0))
        findCachedView(R.id.btnFastForward)?.setOnClickListener(SettingsClickListener(this, 4))
        findCachedView(R.id.btnPrevious)?.setOnClickListener(SettingsClickListener(this, 5))
        findCachedView(R.id.btnNext)?.setOnClickListener(SettingsClickListener(this, 6))
        findCachedView(R.id.btnPlayPause)?.setOnClickListener(SettingsClickListener(this, 7))
        findCachedView(R.id.btnStop)?.setOnClickListener(SettingsClickListener(this, 8))
        findCachedView(R.id.btnBack)?.setOnClickListener(SettingsClickListener(this, 9))
        // The volume and channel lookups after this line are cast straight to TextView. Those four
        // views must therefore exist in the layout and be TextViews, because a missing view or
        // another type makes the cast throw.
        findCachedView(R.id.btnMenu)?.setOnClickListener(SettingsClickListener(this, 10))
        (findCachedView(R.id.btnVolPlus) as TextView).setOnClickListener(SettingsClickListener(this, 11))
        (findCachedView(R.id.btnVolMinus) as TextView).setOnClickListener(SettingsClickListener(this, 12))
        (findCachedView(R.id.btnChUp) as TextView).setOnClickListener(SettingsClickListener(this, 1))
        (findCachedView(R.id.btnChDown) as TextView).setOnClickListener(SettingsClickListener(this, 2))
        // The next-fragment control gets index 3, which sits between the channel-down index 2 and
        // the fast-forward index 4.
        findCachedView(R.id.txtNextFragment)?.setOnClickListener(SettingsClickListener(this, 3))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
