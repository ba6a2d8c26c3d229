/*
 * Shows a numeric keypad nested inside a remote-control screen and turns digit presses into
 * Android TV key commands. On attach it registers itself with the parent RemoteControlFragment.
 * onViewCreated gives each button a FragmentClickListener built from this fragment and an index.
 * onDigitPressed maps a key index to a RemoteKeyCode, and sendKeyCode passes it to a
 * DialPadSendKeyTask, which sends a short press through AdManager.androidTvRemote. Views looked up
 * by id are kept in viewCache; onDestroyView empties it and dismisses the DialogManager dialog.
 */
package app.remote.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.ads.DialogManager
import com.androidremotesdk.remote.Remotemessage
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity
import com.control.smartremote.androidtv.remote.models.KeyEvent
import com.smartremote.control.androidtv.R
import listeners.DialPadListener
import tasks.BackgroundTask
import org.greenrobot.eventbus.EventBus

class DialPadFragment : Fragment(), DialPadListener {
    /**
     * Set in onAttach; the parent also receives a back-reference through its dialPadFragment
     * field.
     */
    @JvmField var parentTvFragment: RemoteControlFragment? = null
    /**
     * Maps view ids to views of the current view hierarchy, so its entries are only meaningful
     * between onViewCreated and onDestroyView.
     */
    val viewCache = mutableMapOf<Int, View>()
    var hapticHelper: DialogManager? = null
    override fun onDigitPressed(keyIndex: Int) {
        // Key indices 26..34 are the digits 1..9, 35 is the digit 0
        val keyCode = when (keyIndex) {
            26 -> Remotemessage.RemoteKeyCode.KEYCODE_1
            27 -> Remotemessage.RemoteKeyCode.KEYCODE_2
            28 -> Remotemessage.RemoteKeyCode.KEYCODE_3
            29 -> Remotemessage.RemoteKeyCode.KEYCODE_4
            30 -> Remotemessage.RemoteKeyCode.KEYCODE_5
            31 -> Remotemessage.RemoteKeyCode.KEYCODE_6
            32 -> Remotemessage.RemoteKeyCode.KEYCODE_7
            33 -> Remotemessage.RemoteKeyCode.KEYCODE_8
            34 -> Remotemessage.RemoteKeyCode.KEYCODE_9
            35 -> Remotemessage.RemoteKeyCode.KEYCODE_0
            else -> return
        }
        // For example, index 30 yields KEYCODE_5 and is sent, while index 36 has already returned
        // above without sending anything.
        sendKeyCode(keyCode)
    }

    /**
     * Requires the host activity to be an AndroidRemoteActivity and the parent fragment to be a
     * RemoteControlFragment; either cast throws otherwise, including when there is no parent at
     * all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val act = context as AndroidRemoteActivity
        parentTvFragment = parentFragment as RemoteControlFragment
        parentTvFragment?.dialPadFragment = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hapticHelper?.dismissDialog()
        // Emptying the cache stops a recreated view from being handed views that belonged to the
        // destroyed hierarchy.
        viewCache.clear()
    }


    /**
     * Returns the cached view, or else looks it up once; when there is no view yet or the id is
     * absent, the non-local return yields null without storing anything, so the lookup is tried
     * again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            view?.findViewById(viewId) ?: return null
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun sendKeyCode(keycode: Remotemessage.RemoteKeyCode) {
        // A new task is created for every press, so each digit is sent independently of earlier
        // ones.
        DialPadSendKeyTask(keycode).execute()

    }

    class DialPadSendKeyTask(private val keycode: Remotemessage.RemoteKeyCode) : BackgroundTask<Any?, Any?>() {
        override fun doInBackground(vararg params: Any?): Any {
            // When androidTvRemote is null, the safe call skips the send and the press is dropped
            // silently; the returned -1 says nothing about whether the send worked.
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
        return layoutInflater.inflate(R.layout.fragment_dial_pad, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val vibrator =
            requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Created here with the activity and dismissed in onDestroyView, so it follows the view's
        // lifetime rather than the fragment's.
        hapticHelper = DialogManager(requireActivity())

        // The fragment's view is already set when onViewCreated runs, so findCachedView can
        // resolve ids here; an id missing from the layout gets no listener because of the safe
        // call. Digit buttons 1 to 9 get indices 2 to 10, and 0 gets index 1.
        findCachedView(R.id.txtPrevFragment)?.setOnClickListener(FragmentClickListener(this, 0))
        findCachedView(R.id.btnDPad1)?.setOnClickListener(FragmentClickListener(this, 2))
        findCachedView(R.id.btnDPad2)?.setOnClickListener(FragmentClickListener(this, 3))
        findCachedView(R.id.btnDPad3)?.setOnClickListener(FragmentClickListener(this, 4))
        findCachedView(R.id.btnDPad4)?.setOnClickListener(FragmentClickListener(this, 5))
        findCachedView(R.id.btnDPad5)?.setOnClickListener(FragmentClickListener(this, 6))
        findCachedView(R.id.btnDPad6)?.setOnClickListener(FragmentClickListener(this, 7))
        findCachedView(R.id.btnDPad7)?.setOnClickListener(FragmentClickListener(this, 8))
        findCachedView(R.id.btnDPad8)?.setOnClickListener(FragmentClickListener(this, 9))
        findCachedView(R.id.btnDPad9)?.setOnClickListener(FragmentClickListener(this, 10))
        findCachedView(R.id.btnDPad0)?.setOnClickListener(FragmentClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
