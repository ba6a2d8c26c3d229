/*
 * Builds the remote screen and routes key values. onAttach registers the fragment with its
 * AndroidRemoteActivity. onViewCreated wires the pager and buttons and requests a native ad.
 * sendKeyEvent later forwards each value to the dial pad or key page fragment, or sends a remote
 * key code itself through SendCommandTask. Views come from a per-view cache that onDestroyView
 * empties.
 */
package app.remote.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager2;
import app.ads.DialogManager;

import com.androidremotesdk.remote.Remotemessage;
import com.control.smartremote.androidtv.remote.activities.AndroidRemoteActivity;
import com.control.smartremote.androidtv.remote.models.KeyEvent;
import com.control.smartremote.androidtv.remote.nativeTemplate.TemplateView;
import com.smartremote.control.androidtv.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.remote.RemoteController;

/**
 * The remote page: d-pad, home, mute, settings and power above a pager of KeyControlFragment (page
 * 0) and DialPadFragment (page 1). It is its activity's RemoteController, so key values that pass
 * the activity's checks come back here and go to the fragment that owns them.
 */
public final class RemoteControlFragment extends Fragment implements RemoteController {
    /**
     * Static, so all instances share one manager; each onViewCreated overwrites it with one for
     * the current activity.
     */
    public static DialogManager dialogManager;
    public DialPadFragment dialPadFragment;
    public KeyControlFragment keyControlFragment;
    /**
     * Maps a view id to the view found in the current view hierarchy, and must not outlive that
     * hierarchy.
     */
    private final Map<Integer, View> viewCache = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        // The context is then cast to AndroidRemoteActivity, so attaching to any other host throws
        // ClassCastException.
        super.onAttach(context);
        ((AndroidRemoteActivity) context).setRemoteController(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remote_control, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogManager = new DialogManager(requireActivity());
        ((ViewPager2) findCachedViewById(R.id.viewPager)).setAdapter(new PagesAdapter(this));
        // Listener indices 0-7 post 1, 2, 4, 3, 5, 36, 8 and 21; 8 and 9 switch the layouts.
        findCachedViewById(R.id.btnUp).setOnClickListener(new RemoteTouchToggleListener(this, 0));
        // Every lookup result is used at once, so each button id must exist in
        // fragment_remote_control.
        findCachedViewById(R.id.btnDown).setOnClickListener(new RemoteTouchToggleListener(this, 1));
        // Index 2 posts 4 and index 3 posts 3. Right and left therefore still reach
        // KEYCODE_DPAD_RIGHT and KEYCODE_DPAD_LEFT in sendKeyEvent, even though their indices and
        // values cross.
        findCachedViewById(R.id.btnRight).setOnClickListener(new RemoteTouchToggleListener(this, 2));
        findCachedViewById(R.id.btnLeft).setOnClickListener(new RemoteTouchToggleListener(this, 3));
        findCachedViewById(R.id.btnOk).setOnClickListener(new RemoteTouchToggleListener(this, 4));
        findCachedViewById(R.id.btnSettings).setOnClickListener(new RemoteTouchToggleListener(this, 5));
        findCachedViewById(R.id.btnHome).setOnClickListener(new RemoteTouchToggleListener(this, 6));
        findCachedViewById(R.id.btnMute).setOnClickListener(new RemoteTouchToggleListener(this, 7));
        findCachedViewById(R.id.btnControllerRemote).setOnClickListener(new RemoteTouchToggleListener(this, 8));
        findCachedViewById(R.id.btnControllerTouch).setOnClickListener(new RemoteTouchToggleListener(this, 9));
        // Power skips the use checks: it goes through the interstitial and is sent when that finishes.
        findCachedViewById(R.id.btnPower).setOnClickListener(v ->
                AdManager2.companion.showInterstitial(requireActivity(), false, new PowerButtonListener(this)));
        // Runs once per view creation, so each recreated view requests its own native ad for the
        // template.
        AdManager2.companion.loadNative(requireActivity(), new NativeAdCallback((TemplateView) findCachedViewById(R.id.myTemplate)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy. Without clearing, a recreated view
        // would get old views, and new listeners would land on them.
        viewCache.clear();
    }

    /**
     * Returns null and caches nothing while there is no view or the id is absent.
     */
    public View findCachedViewById(int viewId) {
        // A hit returns without touching the view tree; a miss asks getView() and stores the
        // result.
        View cached = viewCache.get(viewId);
        if (cached == null) {
            View root = getView();
            if (root == null || (cached = root.findViewById(viewId)) == null) {
                return null;
            }
            viewCache.put(viewId, cached);
        }
        return cached;
    }

    public void postKeyEvent(int keyCode) {
        // Posted on the default EventBus, so every subscriber to KeyEvent receives the code.
        EventBus.getDefault().post(new KeyEvent(keyCode));
    }

    public void sendKeyCode(Remotemessage.RemoteKeyCode keyCode) {
        new SendCommandTask(keyCode).execute();
    }

    /**
     * Digits go to the dial pad, media, volume, channel, back and menu to the key page, and the
     * values this fragment's own buttons post are sent from here. Other values send nothing.
     */
    @Override
    public void sendKeyEvent(int value) {
        // For example, 27 lies in the digit range 26 to 35 and goes to
        // dialPadFragment.onDigitPressed(27). 44 goes to keyControlFragment, 4 sends
        // KEYCODE_DPAD_RIGHT, and 7 or 22 match no case and do nothing.
        switch (value) {
            case 26: case 27: case 28: case 29: case 30:
            case 31: case 32: case 33: case 34: case 35:
                // Digits are dropped silently while dialPadFragment is null.
                if (dialPadFragment != null) dialPadFragment.onDigitPressed(value);
                return;
            case 6: case 14: case 16: case 17: case 18: case 19: case 20:
            case 43: case 44: case 45: case 59: case 60:
                // Likewise dropped while keyControlFragment is null; otherwise the value reaches
                // that fragment unchanged.
                if (keyControlFragment != null) keyControlFragment.onControlKeyPressed(value);
                return;
            case 1:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP);
                return;
            case 2:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN);
                return;
            case 3:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT);
                return;
            case 4:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT);
                return;
            case 5:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER);
                return;
            case 8:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_HOME);
                return;
            case 21:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_MUTE);
                return;
            case 36:
                sendKeyCode(Remotemessage.RemoteKeyCode.KEYCODE_SETTINGS);
                return;
        }
    }

    static final class PagesAdapter extends FragmentStateAdapter {
        PagesAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives KeyControlFragment and any other position gives DialPadFragment.
            // Each call builds a new instance, which this adapter does not store in the fragment's
            // fields.
            return position == 0 ? new KeyControlFragment() : new DialPadFragment();
        }

        @Override
        public int getItemCount() {
            // Must match createFragment, so only positions 0 and 1 are requested.
            return 2;
        }
    }
}
