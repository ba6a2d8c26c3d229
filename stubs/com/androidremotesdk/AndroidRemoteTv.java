// Stand-in for the Android TV remote-control client library (not served): connects to the TV's
// remote port over plain TCP with the line protocol the TV stand-in (tvstandin.TvStandIn) speaks:
// TV "SECRET?" -> client "SECRET <code>" -> TV "PAIRED" or "ERROR <why>"; then client "KEY <keycode> <direction>".
package com.androidremotesdk;

import com.androidremotesdk.remote.Remotemessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidRemoteTv {
    public static final int PORT = 6470;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /** How long the TV may take to answer, including the user typing the pairing code. */
    private static final int PAIRING_TIMEOUT_MS = 120000;

    /** Writes go through one background thread, in call order, so callers may be on the UI thread. */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-writer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Socket socket;

    /**
     * Returns at once; the connection, pairing and key session run on a thread of their own and
     * report to the listener from it.
     */
    public void connect(String ip, AndroidTvListener listener) {
        Thread thread = new Thread(() -> run(ip, listener), "remote-connection");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String ip, AndroidTvListener listener) {
        boolean paired = false;
        try (Socket s = new Socket()) {
            listener.onConnectingToRemote();
            s.connect(new InetSocketAddress(ip, PORT), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(PAIRING_TIMEOUT_MS);
            socket = s;
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.equals("SECRET?")) {
                    listener.onSecretRequested();
                } else if (line.equals("PAIRED")) {
                    paired = true;
                    s.setSoTimeout(0);
                    listener.onPaired();
                    listener.onConnected();
                } else if (line.startsWith("ERROR")) {
                    listener.onError(line.substring(5).trim());
                    return;
                }
            }
            if (paired) {
                listener.onDisconnect();
            } else {
                listener.onError("Connection closed before pairing");
            }
        } catch (IOException | RuntimeException e) {
            if (paired) {
                listener.onDisconnect();
            } else {
                listener.onError(String.valueOf(e.getMessage()));
            }
        } finally {
            socket = null;
        }
    }

    public void sendSecret(String secret) {
        send("SECRET " + secret);
    }

    public void sendCommand(Remotemessage.RemoteKeyCode keyCode, Remotemessage.RemoteDirection direction) {
        send("KEY " + keyCode.name() + " " + direction.name());
    }

    private void send(String line) {
        writer.execute(() -> {
            Socket s = socket;
            if (s == null) {
                return;
            }
            try {
                OutputStream out = s.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
            }
        });
    }
}
