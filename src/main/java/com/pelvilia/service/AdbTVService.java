/*
 * Remote-controls an Android-based TV by writing shell command lines to one ADB shell stream.
 * connect hands the blocking setup to connectNew, which loads or creates the key pair, opens the
 * socket and shell stream, then starts a send thread and a read thread; disconnect stops both and
 * resets all session state. Supported actions become command lines (input keyevent, input text, am
 * start, pm list packages, dumpsys power) queued on commandQueue and written by the send thread.
 * The read thread appends each output chunk to readResponse and hands the running text to
 * pendingListener, the one listener set by the last sendCommand that carried one.
 */
package com.pelvilia.service;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.pelvilia.core.AppInfo;
import com.pelvilia.core.Util;
import com.pelvilia.discovery.DiscoveryManager;
import com.pelvilia.service.adb.ADBVirtualKeyCode;
import com.pelvilia.service.adb.AdbBase64;
import com.pelvilia.service.adb.AdbConnection;
import com.pelvilia.service.adb.AdbCrypto;
import com.pelvilia.service.adb.AdbStream;
import com.pelvilia.service.capability.CapabilityMethods;
import com.pelvilia.service.capability.Command;
import com.pelvilia.service.capability.KeyCode;
import com.pelvilia.service.capability.KeyControl;
import com.pelvilia.service.capability.Launcher;
import com.pelvilia.service.capability.MediaControl;
import com.pelvilia.service.capability.PowerControl;
import com.pelvilia.service.capability.TextInputControl;
import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.AdbTVServiceError;
import com.pelvilia.service.command.ServiceCommandError;
import com.pelvilia.service.command.ServiceSubscription;
import com.pelvilia.service.config.ServiceConfig;
import com.pelvilia.service.config.ServiceDescription;
import com.pelvilia.service.sessions.LaunchSession;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Implements AdbBase64 so AdbCrypto can use Android's Base64 through encodeToString; this instance
 * is what connectNew passes to loadKeys and generate.
 */
public class AdbTVService extends DeviceService implements MediaControl, KeyControl, TextInputControl, Launcher, PowerControl, AdbBase64 {

    /**
     * Package ids used as app ids by the launch shortcuts and the seed app list.
     */
    public static final String COM_ANDROID_GOOGLE_PLAY = "com.android.vending";
    public static final String COM_GOOGLE_ANDROID_YOUTUBE_TV = "com.google.android.youtube.tv";
    public static final String COM_NETFLIX_NINJA = "com.netflix.ninja";
    public static final String COM_ANDROID_AMAZON_PRIME = "com.amazon.amazonvideo.livingroom";
    public static final String COM_HULU_PLUS = "com.hulu.plus";

    /**
     * The usual TCP port adbd listens on when a device accepts ADB over the network.
     */
    private static final int PORT = 5555;
    /**
     * ADB service name that opens an interactive shell; a written command runs only once its
     * trailing newline arrives, which is why every command string here ends in a newline.
     */
    private static final String SHELL_COMMAND = "shell:";

    private AdbConnection adbConnection;
    /**
     * Shared by both loops: the read loop runs only while it is open, and the send loop retires
     * once it is null or closed.
     */
    private AdbStream shellStream;
    private AdbCrypto crypto;
    /**
     * Its identity is the send loop's run flag; the loop keeps going only while this field points
     * at its own thread.
     */
    private Thread sendThread;
    /**
     * Key file names in the app's files directory; the two files are read, written and deleted
     * together.
     */
    private final static String PUBLIC_FILE_TXT = "publicFile.txt";
    private final static String PRIV_FILE_TXT = "privFile.txt";
    /**
     * Makes getAppList report at least once per session even when no new ids turn up; disconnect
     * resets it.
     */
    private boolean didFireDefaultApps;
    private Thread readThread;
    private List<AppInfo> appInfos;
    /**
     * Only one listener at a time: it gets every output chunk, joined with earlier ones, until
     * another command sets a listener or powerStatus clears it.
     */
    private ResponseListener<String> pendingListener;

    /**
     * With MULTILINE, $ matches at each line end and . does not cross a newline, so find() returns
     * the whole first line ending in Activity, e.g. com.netflix.ninja/.MainActivity.
     */
    public final Pattern launchAppPattern = Pattern.compile(".*Activity$", Pattern.MULTILINE);

    /**
     * pm list packages -3 lists only third-party packages as package:<id>; cut keeps the text
     * after the colon, so each output line is a bare id.
     */
    public final String getAppListCommand = "pm list packages -3 | cut -f 2 -d : \n";
    /**
     * The matching output line reads like Display Power: state=ON, which powerStatus looks for.
     */
    public final String getPowerStatusCommand = "dumpsys power | grep 'Display Power' \n";
    /**
     * Applied per line because of MULTILINE: the line must start with com and go on as at least
     * three dot-separated segments, each starting with a letter, so com.netflix.ninja passes while
     * com.abc, org.videolan.vlc or a line with spaces do not.
     */
    public final Pattern getAppListPattern = Pattern.compile("^com.([A-Za-z]{1}[A-Za-z\\d_]*\\.)+[A-Za-z][A-Za-z\\d_]*$", Pattern.MULTILINE);

    /**
     * Holds UTF-8 command bytes for the send thread; disconnect swaps in a new queue, dropping
     * anything not yet written.
     */
    private LinkedBlockingQueue<byte[]> commandQueue = new LinkedBlockingQueue<>();
    /**
     * Output collected since the last sendCommand; sendCommand clears it, getAppList trims it to
     * the unfinished last line, and powerStatus empties it after answering.
     */
    private String readResponse = "";

    public AdbTVService(ServiceDescription serviceDescription, ServiceConfig serviceConfig) {
        super(serviceDescription, serviceConfig);
    }

    /**
     * Returns a new list on each call, holding three fixed apps, so callers may change it; it
     * seeds the cache and is the getAppList error result.
     */
    public static List<AppInfo> preInstalledAppList() {
        List<AppInfo> appInfos = new ArrayList<>();
        appInfos.add(new AppInfo(COM_GOOGLE_ANDROID_YOUTUBE_TV));
        appInfos.add(new AppInfo("com.netflix.ninja"));
        appInfos.add(new AppInfo(AdbTVService.COM_ANDROID_AMAZON_PRIME));
        return appInfos;
    }

    /**
     * Close errors are dropped so teardown can go on to the next resource.
     */
    private void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * A thread object is reused only while the field is still set; the stop methods null it so the
     * next start builds a new thread.
     */
    private void startReadLoop() {
        if (null == readThread) {
            readThread = new Thread(() -> startReadLoopNew());
        }
        readThread.start();
    }

    private void startSendLoop() {
        if (null == sendThread) {
            sendThread = new Thread(() -> startSendLoopNew());
        }
        sendThread.start();
    }

    /**
     * Clears the field before interrupting. The read loop never looks at this field; it ends when
     * shellStream is null or closed, or when a read throws.
     */
    private void stopReadLoop() {
        Thread temp = readThread;
        if (null != temp) {
            readThread = null;
            temp.interrupt();
        }
    }

    /**
     * Clearing sendThread is what ends the send loop, which compares its own thread to this field;
     * the interrupt wakes it from take() so it sees the change.
     */
    private void stopSendLoop() {
        Thread temp = sendThread;
        if (null != temp) {
            sendThread = null;
            temp.interrupt();
        }
    }

    /**
     * Like the other remote-key methods here, this only queues a key event through sendKeyCode,
     * which never calls the listener and sends nothing while disconnected.
     */
    @Override
    public void back(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.BACK, listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CHANNEL_DOWN, listener);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.CHANNEL_UP, listener);
    }

    @Override
    public void closeApp(LaunchSession session, ResponseListener<Object> listener) {
        // Reports not supported through Util.postError, as the other unsupported calls do.
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public void connect() {
        super.connect();
        // The blocking setup starts only when not already connected, so a repeat call on a live
        // session does no more than super.connect.
        if (!isConnected()) {
            Util.runInBackground(this::connectNew);
        }
    }

    /**
     * Blocking setup; connect() runs it off the calling thread. The key pair is kept in the app's
     * files directory so the TV sees the same ADB key on every reconnect. When the stored files
     * cannot be read as a key pair, both are deleted so the next attempt generates a fresh pair; a
     * TV that is off or out of reach leaves them. On any failure disconnect() resets all session
     * state.
     */
    public void connectNew() {
        // The context comes from the DiscoveryManager singleton, so it must be set before
        // connecting.
        Context appContext = DiscoveryManager.getInstance().getContext();
        File privateKey = new File(appContext.getFilesDir(), PRIV_FILE_TXT);
        File publicKey = new File(appContext.getFilesDir(), PUBLIC_FILE_TXT);
        try {
            // Both files must exist for the pair to be reused; if either is missing a new pair is
            // generated and saved over both.
            if (privateKey.exists() && publicKey.exists()) {
                crypto = AdbCrypto.loadKeys(this, privateKey, publicKey);
            } else {
                crypto = AdbCrypto.generate(this);
                crypto.saveKeys(privateKey, publicKey);
            }
            // Blocks until the TCP connection opens or fails; a failure goes to the catch and
            // disconnect without touching the key files.
            Socket socket = new Socket(serviceDescription.getIpAddress(), PORT);
            // Any earlier connection and stream are closed before the fields are replaced.
            safeClose(adbConnection);
            safeClose(shellStream);
            adbConnection = AdbConnection.adbConnections(socket, crypto);
            adbConnection.thread();
            // The shell stream is opened on the connection just made.
            shellStream = adbConnection.adbStreams(SHELL_COMMAND);
            // The loops start last because the read loop exits at once on a null shellStream and
            // the send loop retires on one, so both need the stream in place.
            connected = true;
            reportConnected(true);
            startSendLoop();
            startReadLoop();
        } catch (Exception e) {
            // Only a key error deletes the files; network errors keep them.
            if (e instanceof GeneralSecurityException) {
                if (privateKey.exists())
                    privateKey.delete();
                if (publicKey.exists())
                    publicKey.delete();
            }
            // disconnect also notifies the listener, so a failed attempt is reported as a
            // disconnect.
            disconnect();
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
        // Caches and reply state are reset so a later session starts empty and getAppList reports
        // again.
        appInfos = null;
        didFireDefaultApps = false;
        pendingListener = null;
        readResponse = "";
        // Loops stop before the stream closes; the send loop sees its cleared field and the read
        // loop sees the closed or null stream.
        stopSendLoop();
        stopReadLoop();
        safeClose(shellStream);
        shellStream = null;
        safeClose(adbConnection);
        adbConnection = null;
        // A new queue drops commands not yet written.
        commandQueue = new LinkedBlockingQueue<>();
        connected = false;
        // The listener is told through Util.runOnUI, after all state above is reset.
        Util.runOnUI(this::disconnectNew);
    }

    public void disconnectNew() {
        if (listener != null) {
            // No error object is passed, whether the disconnect was requested or came from a
            // failed connect.
            listener.onDisconnect(AdbTVService.this, null);
        }
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_DOWN, listener);
    }

    @Override
    public String encodeToString(byte[] privateKey) {
        // Called by AdbCrypto through AdbBase64; NO_WRAP keeps the output on one line, with no
        // line breaks.
        return Base64.encodeToString(privateKey, Base64.NO_WRAP);
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.FAST_FORWARD, listener);
    }

    public List<AppInfo> getAppInfos() {
        if (appInfos == null) {
            // Seeded with the three fixed apps; getAppList appends to this list and disconnect
            // drops it.
            appInfos = new ArrayList<>(preInstalledAppList());
        }
        return appInfos;
    }

    @Override
    public void getAppLaunchList(AppListListener listener) {

    }

    /**
     * The callback runs once per output chunk. New ids are added to the cached list once each,
     * using contains(). The listener fires when new ids appear, or on the first result since
     * connect even if nothing is new. Only whole lines are matched, and readResponse keeps just the
     * unfinished last line, so a name split across chunks is read once complete and parsed text is
     * not matched again. This stays the pending listener until another command registers one.
     */
    @Override
    public void getAppList(AppListListener appListListener) {
        if (appListListener != null) {
            sendCommand(getAppListCommand, new ResponseListener<String>() {
                @Override
                public void onSuccess(String str) {
                    // end is one past the last newline, or 0 when the chunk has none, in which
                    // case nothing is matched and the whole text waits. Example: com.a.b.c, a
                    // newline, then com.x arrives; end is 10, com.a.b.c is matched and com.x is
                    // kept, and a next chunk of .y.z plus a newline makes the line com.x.y.z.
                    int end = str.lastIndexOf('\n') + 1;
                    Matcher matcher = getAppListPattern.matcher(str.substring(0, end));
                    boolean changed = false;
                    while (matcher.find()) {
                        AppInfo appInfo = new AppInfo(matcher.group());
                        // Duplicates are found with contains, so this relies on AppInfo equality.
                        if (!getAppInfos().contains(appInfo)) {
                            changed = true;
                            getAppInfos().add(appInfo);
                        }
                    }
                    if (changed || !didFireDefaultApps) {
                        didFireDefaultApps = true;
                        try {
                            // Runs on the read thread and hands over the live cached list, not a
                            // copy.
                            appListListener.onSuccess(getAppInfos());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Keeps only the unfinished last line; the read loop appends the next chunk to
                    // it.
                    readResponse = str.substring(end);
                }

                public void onError(ServiceCommandError error) {
                    try {
                        // On error the fixed three-app list is reported, not the cache.
                        appListListener.onSuccess(AdbTVService.preInstalledAppList());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getAppState(LaunchSession launchSession, AppStateListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    /**
     * Does nothing; the listener is never called.
     */
    @Override
    public void getDuration(DurationListener listener) {

    }

    /**
     * All five capability getters return this object, each at HIGH priority.
     */
    @Override
    public KeyControl getKeyControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getKeyControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public Launcher getLauncher() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getLauncherCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public MediaControl getMediaControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getMediaControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public void getPlayState(PlayStateListener listener) {

    }

    @Override
    public void getPosition(PositionListener listener) {

    }

    @Override
    public PowerControl getPowerControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getPowerControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    /**
     * A null class, or any interface other than these five, gives NOT_SUPPORTED.
     */
    @Override
    public CapabilityPriorityLevel getPriorityLevel(Class<? extends CapabilityMethods> clazz) {
        // Matches the exact interface class with equals, so a subinterface or an implementing
        // class gets NOT_SUPPORTED.
        if (clazz != null) {
            if (clazz.equals(KeyControl.class))
                return getKeyControlCapabilityLevel();
            if (clazz.equals(MediaControl.class))
                return getMediaControlCapabilityLevel();
            if (clazz.equals(TextInputControl.class))
                return getTextInputControlCapabilityLevel();
            if (clazz.equals(Launcher.class))
                return getLauncherCapabilityLevel();
            if (clazz.equals(PowerControl.class))
                return getPowerControlCapabilityLevel();
        }

        return CapabilityPriorityLevel.NOT_SUPPORTED;
    }

    @Override
    public void getRunningApp(AppInfoListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public TextInputControl getTextInputControl() {
        return this;
    }

    @Override
    public CapabilityPriorityLevel getTextInputControlCapabilityLevel() {
        return CapabilityPriorityLevel.HIGH;
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.HOME, listener);
    }

    @Override
    public void info(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.INFO, listener);
    }

    @Override
    public void instantReplay(ResponseListener<Object> listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    @Override
    public boolean isConnectable() {
        return true;
    }

    @Override
    public boolean isConnected() {
        // Reflects the flag connectNew sets once the shell stream is open and disconnect clears.
        return connected;
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        // A null or empty id sends nothing and never calls the listener.
        if (appId != null && appId.length() != 0) {
            // Escape single quotes so the app id stays inside the quoted pattern
            String quotedAppId = appId.replace("'", "'\\''");
            // The pipeline keeps the last field of dumpsys package lines where a hex id is
            // followed by appId/, then the first entry after a unique sort. Example: a line of
            // spaces, 1a2b3c, then com.netflix.ninja/.MainActivity yields
            // com.netflix.ninja/.MainActivity.
            String getActivityNameCommand = "dumpsys package | grep  'Activity' | grep -Eo '^[[:space:]]+[0-9a-f]+[[:space:]]+" + quotedAppId + "/[^[:space:]]+' | grep -oE '[^[:space:]]+$' | sort -u | head -1 \n";
            sendCommand(getActivityNameCommand, new ResponseListener<String>() {
                @Override
                public void onSuccess(String str) {
                    //This runs multiple times
                    Matcher matcher = AdbTVService.this.launchAppPattern.matcher(str);
                    if (matcher.find()) {
                        String activityName = matcher.group();
                        String startAppCommand = "am start " + activityName + "\n";
                        // Sent with no listener, so this callback stays pending; readResponse is
                        // cleared, so later output is matched without the text already seen.
                        sendCommand(startAppCommand);
                        if (listener != null) {
                            try {
                                // The session carries no data about the launched app.
                                listener.onSuccess(new LaunchSession());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                public void onError(ServiceCommandError error) {
                    Util.postError(listener, error);
                }
            });
        }
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        // Opens the Play Store package by id; appId and listener are not passed on.
        launchApp(COM_ANDROID_GOOGLE_PLAY, null);
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener) {
        // Delegates with null params.
        launchAppWithInfo(appInfo, null, listener);
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        // params is not used; a null appInfo sends nothing and calls no listener.
        if (appInfo != null) {
            launchApp(appInfo.getId(), listener);
        }
    }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        Util.postError(listener, ServiceCommandError.notSupported());
    }

    /**
     * Does nothing; the listener is never called.
     */
    @Override
    public void launchDisney(String contentId, AppLaunchListener listener) {
    }

    @Override
    public void launchHulu(String contentId, AppLaunchListener listener) {
        // Launches by package id only; contentId and listener are not passed on.
        launchApp("com.hulu.plus", null);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener listener) {
        launchApp("com.netflix.ninja", null);
    }

    @Override
    public void launchSling(String contentId, AppLaunchListener listener) {
    }

    @Override
    public void launchYouTube(String contentId, float startTime, AppLaunchListener listener) {
        // contentId, startTime and listener are not passed on; only the package is opened.
        launchApp(COM_GOOGLE_ANDROID_YOUTUBE_TV, null);
    }

    @Override
    public void launchYouTube(String contentId, AppLaunchListener listener) {
        // All arguments are dropped; this opens the YouTube package like the overload above.
        launchYouTube(null, 0, null);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_LEFT, listener);
    }

    @Override
    public void next(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.SKIP_FORWARD, listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.ENTER, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.PAUSE, listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.PLAY, listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        // Sends the POWER key event as mapped in sendKeyCode.
        sendKeyCode(KeyCode.POWER, listener);
    }

    @Override
    public void powerOn(ResponseListener<Object> listener) {
        // Sends the POWER_ON key event; no power state is returned.
        sendKeyCode(KeyCode.POWER_ON, listener);
    }

    @Override
    public void powerStatus(ResponseListener<PowerStatus> responseListener) {
        // A null listener sends nothing.
        if (responseListener != null) {
            sendCommand(getPowerStatusCommand, new ResponseListener<String>() {
                @Override
                public void onSuccess(String str) {
                    // Chunks pile up in readResponse, so this checks the joined text each time and
                    // answers once the state line has arrived.
                    if (str != null && str.contains("Display Power: state=")) {
                        // Clearing the pending listener and the buffer keeps later chunks from
                        // answering twice.
                        pendingListener = null;
                        readResponse = "";
                        try {
                            // state=ON gives ActivePowerStatus; any other state, e.g. state=OFF,
                            // gives OffPowerStatus.
                            responseListener.onSuccess(str.contains("state=ON") ? PowerStatus.ActivePowerStatus : PowerStatus.OffPowerStatus);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                public void onError(ServiceCommandError error) {
                    // Any command error is reported as not supported.
                    Util.postError(responseListener, ServiceCommandError.notSupported());
                }
            });
        }
    }

    @Override
    public void previous(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.SKIP_BACKWARD, listener);

    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.REWIND, listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_RIGHT, listener);
    }

    /**
     * Does nothing; the listener is never called.
     */
    @Override
    public void screenOff(ResponseListener<Object> listener) {

    }

    @Override
    public void screenOn(ResponseListener<Object> listener) {

    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        // Always posts an AdbTVServiceError with null fields.
        Util.postError(listener, new AdbTVServiceError(null, null));
    }

    public void sendCommand(String command) {
        // Sends with no listener, so the current pending listener stays and also gets this
        // command's output.
        sendCommand(command, null);
    }

    public void sendCommand(String command, ResponseListener<String> responseListener) {
        // Cleared first so the pending listener is given only output that arrives from now on.
        readResponse = "";
        // A null listener leaves the previous one in place.
        if (responseListener != null) {
            pendingListener = responseListener;
        }
        if (command != null) {
            // Queued without checking the connection; it waits until a send loop runs, unless
            // disconnect replaces the queue first.
            commandQueue.add(command.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void sendDelete() {
        // Sent as a raw shell line rather than through sendKeyCode, so the connection is not
        // checked.
        sendCommand("input keyevent KEYCODE_DEL \n");
    }

    @Override
    public void sendEnter() {
        // ENTER maps to the OK key event in sendKeyCode.
        sendKeyCode(KeyCode.ENTER, null);
    }

    /**
     * Does nothing; sendText is the path that types text.
     */
    @Override
    public void sendInputValue(String value) {

    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> responseListener) {
        // Nothing is sent while disconnected.
        if (isConnected()) {
            ADBVirtualKeyCode adbVirtualKeyCode;
            // Most names map one to one; SKIP_FORWARD becomes NEXT, SKIP_BACKWARD becomes
            // PREVIOUS, and both OK and ENTER become OK.
            switch (keyCode) {
                case POWER:
                    adbVirtualKeyCode = ADBVirtualKeyCode.POWER;
                    break;
                case BACK:
                    adbVirtualKeyCode = ADBVirtualKeyCode.BACK;
                    break;
                case KEY_DOWN:
                    adbVirtualKeyCode = ADBVirtualKeyCode.KEY_DOWN;
                    break;
                case KEY_LEFT:
                    adbVirtualKeyCode = ADBVirtualKeyCode.KEY_LEFT;
                    break;
                case KEY_RIGHT:
                    adbVirtualKeyCode = ADBVirtualKeyCode.KEY_RIGHT;
                    break;
                case KEY_UP:
                    adbVirtualKeyCode = ADBVirtualKeyCode.KEY_UP;
                    break;
                case HOME:
                    adbVirtualKeyCode = ADBVirtualKeyCode.HOME;
                    break;
                case MENU:
                    adbVirtualKeyCode = ADBVirtualKeyCode.MENU;
                    break;
                case MUTE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.MUTE;
                    break;
                case PAUSE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.PAUSE;
                    break;
                case PLAY:
                    adbVirtualKeyCode = ADBVirtualKeyCode.PLAY;
                    break;
                case SEARCH:
                    adbVirtualKeyCode = ADBVirtualKeyCode.SEARCH;
                    break;
                case SETTINGS:
                    adbVirtualKeyCode = ADBVirtualKeyCode.SETTINGS;
                    break;
                case SOURCE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.SOURCE;
                    break;
                case STOP:
                    adbVirtualKeyCode = ADBVirtualKeyCode.STOP;
                    break;
                case SUBTITLE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.SUBTITLE;
                    break;
                case NUMBER_0:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_0;
                    break;
                case NUMBER_1:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_1;
                    break;
                case NUMBER_2:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_2;
                    break;
                case NUMBER_3:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_3;
                    break;
                case NUMBER_4:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_4;
                    break;
                case NUMBER_5:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_5;
                    break;
                case NUMBER_6:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_6;
                    break;
                case NUMBER_7:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_7;
                    break;
                case NUMBER_8:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_8;
                    break;
                case NUMBER_9:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NUMBER_9;
                    break;
                case THREED:
                    adbVirtualKeyCode = ADBVirtualKeyCode.THREED;
                    break;
                case GUIDE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.GUIDE;
                    break;
                case INFO:
                    adbVirtualKeyCode = ADBVirtualKeyCode.INFO;
                    break;
                case EXIT:
                    adbVirtualKeyCode = ADBVirtualKeyCode.EXIT;
                    break;
                case CHANNEL_UP:
                    adbVirtualKeyCode = ADBVirtualKeyCode.CHANNEL_UP;
                    break;
                case CHANNEL_DOWN:
                    adbVirtualKeyCode = ADBVirtualKeyCode.CHANNEL_DOWN;
                    break;
                case REWIND:
                    adbVirtualKeyCode = ADBVirtualKeyCode.REWIND;
                    break;
                case FAST_FORWARD:
                    adbVirtualKeyCode = ADBVirtualKeyCode.FAST_FORWARD;
                    break;
                case SKIP_FORWARD:
                    adbVirtualKeyCode = ADBVirtualKeyCode.NEXT;
                    break;
                case SKIP_BACKWARD:
                    adbVirtualKeyCode = ADBVirtualKeyCode.PREVIOUS;
                    break;
                case PLAY_PAUSE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.PLAY_PAUSE;
                    break;
                case PREVIOUS_CHANNEL:
                    adbVirtualKeyCode = ADBVirtualKeyCode.PREVIOUS_CHANNEL;
                    break;
                case TV_ZOOM_MODE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.TV_ZOOM_MODE;
                    break;
                case TV_ANTENNA_CABLE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.TV_ANTENNA_CABLE;
                    break;
                case OK:
                case ENTER:
                    adbVirtualKeyCode = ADBVirtualKeyCode.OK;
                    break;
                case POWER_ON:
                    adbVirtualKeyCode = ADBVirtualKeyCode.POWER_ON;
                    break;
                case VOLUME_UP:
                    adbVirtualKeyCode = ADBVirtualKeyCode.VOLUME_UP;
                    break;
                case VOLUME_DOWN:
                    adbVirtualKeyCode = ADBVirtualKeyCode.VOLUME_DOWN;
                    break;
                case BLUE:
                    adbVirtualKeyCode = ADBVirtualKeyCode.BLUE;
                    break;
                case RED:
                    adbVirtualKeyCode = ADBVirtualKeyCode.RED;
                    break;
                case GREEN:
                    adbVirtualKeyCode = ADBVirtualKeyCode.GREEN;
                    break;
                case YELLOW:
                    adbVirtualKeyCode = ADBVirtualKeyCode.YELLOW;
                    break;
                default:
                    // Keys with no mapping send nothing.
                    adbVirtualKeyCode = null;
                    break;
            }

            if (adbVirtualKeyCode != null) {
                String adbKeyCode = adbVirtualKeyCode.getCode();
                // A mapping with no code also sends nothing.
                if (adbKeyCode != null) {
                    sendCommand("input keyevent " + adbKeyCode + "\n");
                }
            }
        }
    }

    @Override
    public void sendKeySamsungCode(Command command) {

    }

    @Override
    public void sendReleaseKeyCode(KeyCode keyCode, ResponseListener<Object> responseListener) {
        // Key releases are not sent; an AdbTVServiceError with null fields is posted.
        Util.postError(responseListener, new AdbTVServiceError(null, null));
    }

    @Override
    public void sendText(String input) {
        // Escape single quotes so the text stays one shell argument
        String quoted = input != null ? input.replace("'", "'\\''") : null;
        // Example: it's becomes it'\''s and is wrapped as 'it'\''s', which the shell rejoins into
        // it's.
        sendCommand("input text '" + quoted + "' \n");
    }

    /**
     * Runs on readThread until the shell stream closes. Each chunk is decoded as UTF-8 and logged;
     * it is appended to readResponse and passed on only while a listener is pending, so output
     * with no listener is dropped. Listener callbacks therefore run on this thread, and any
     * exception from a read or a listener ends the loop.
     */
    public void startReadLoopNew() {
        while (shellStream != null && !shellStream.isClosed()) {
            try {
                byte[] read = shellStream.read();
                String str = new String(read, StandardCharsets.UTF_8);
                Log.d("ADB: ", str);
                if (pendingListener != null) {
                    readResponse += str;
                    // The listener gets all text since the last sendCommand, not only this chunk.
                    pendingListener.onSuccess(readResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Drains commandQueue onto the shell stream. The loop lives only while sendThread still points
     * at this thread, so clearing or replacing that field retires it. An interrupt from
     * stopSendLoop wakes the blocking take(); nothing is written and the loop condition is
     * checked again.
     */
    public void startSendLoopNew() {
        Thread temp = Thread.currentThread();
        byte[] command = new byte[0];
        while (temp == sendThread) {
            try {
                command = commandQueue.take();
            } catch (Exception e) {
                continue;
            }
            // Read once into a local so a concurrent disconnect cannot null the field between the
            // check and the write.
            AdbStream stream = shellStream;
            if (stream == null || stream.isClosed()) {
                // The taken command is dropped and the loop retires itself.
                sendThread = null;
                return;
            }
            try {
                // A failed write is logged and the loop goes on to the next command.
                stream.write(command);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.STOP, listener);
    }

    @Override
    public ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, AppStateListener listener) {
        // Returns null; no subscription is made, as with the other subscribe methods.
        return null;
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return null;
    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        return null;
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        return null;
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.KEY_UP, listener);
    }

    @Override
    public void updateCapabilities() {
        // The base capabilities are set first, then this fixed list is passed to setCapabilities.
        super.updateCapabilities();
        List<String> capabilities = new ArrayList<>();
        capabilities.add("MediaControl.Play");
        capabilities.add("MediaControl.Pause");
        capabilities.add("MediaControl.Stop");
        capabilities.add("MediaControl.Rewind");
        capabilities.add("MediaControl.FastForward");
        capabilities.add("KeyControl.Any");
        capabilities.add("TextInputControl.Enter");
        capabilities.add("TextInputControl.Send");
        capabilities.add("TextInputControl.Delete");
        capabilities.add("Launcher.App");
        capabilities.add("Launcher.App.List");
        capabilities.add("PowerControl.Off");
        capabilities.add("PowerControl.On");
        setCapabilities(capabilities);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        // Volume keys go through sendKeyCode like the other remote keys.
        sendKeyCode(KeyCode.VOLUME_DOWN, listener);
    }

    @Override
    public void volumeMute(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.MUTE, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        sendKeyCode(KeyCode.VOLUME_UP, listener);
    }
}
