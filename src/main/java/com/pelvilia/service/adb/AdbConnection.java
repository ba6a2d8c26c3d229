/*
 * Wraps one socket to an ADB daemon. Callers build it with adbConnections, call thread() to send
 * CNXN and block until the device answers, then open streams with adbStreams. A background reader
 * parses each 24-byte-header message, answers AUTH tokens and WRTE acknowledgements itself, and
 * routes OKAY, WRTE and CLSE to the AdbStream whose local id matches arg1. close ends the reader
 * and every open stream.
 */
package com.pelvilia.service.adb;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ADB transport over one socket: CNXN handshake with AUTH (signed token first, then the public
 * key), and OPEN/OKAY/WRTE/CLSE for streams. A reader thread dispatches incoming messages.
 */
public class AdbConnection implements Closeable {
    /**
     * Command words, matched against the first header int of each message.
     */
    static final int CNXN = 0x4e584e43, AUTH = 0x48545541, OPEN = 0x4e45504f, OKAY = 0x59414b4f, CLSE = 0x45534c43, WRTE = 0x45545257;
    private static final int VERSION = 0x01000000;
    /**
     * Our largest payload, announced as arg1 of CNXN; maxData later takes the device's own value.
     */
    private static final int MAX_DATA = 4096;
    private static final int AUTH_TOKEN = 1, AUTH_SIGNATURE = 2, AUTH_RSAPUBLICKEY = 3;

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final AdbCrypto crypto;
    private final Map<Integer, AdbStream> streams = new ConcurrentHashMap<>();
    /**
     * Incremented under the lock, so stream ids start at 1 and never repeat within one connection.
     */
    private int lastLocalId;
    private boolean connected;
    /**
     * The first token is answered with a signature, and every later token gets the public key
     * instead.
     */
    private boolean signatureSent;
    /**
     * Volatile because close may run on a caller's thread while the reader loop polls it.
     */
    private volatile boolean closed;
    int maxData = MAX_DATA;

    private AdbConnection(Socket socket, AdbCrypto crypto) throws IOException {
        this.socket = socket;
        this.crypto = crypto;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
    }

    public static AdbConnection adbConnections(Socket socket, AdbCrypto crypto) throws IOException {
        return new AdbConnection(socket, crypto);
    }

    /**
     * Starts the reader thread and blocks until the device accepts the connection.
     */
    public void thread() throws IOException, InterruptedException {
        send(CNXN, VERSION, MAX_DATA, "host::\0".getBytes(StandardCharsets.UTF_8));
        new Thread(this::readLoop, "adb-connection").start();
        synchronized (this) {
            // The loop rechecks after each wake. close also notifies, so a dropped socket ends the
            // wait and the method throws.
            while (!connected && !closed) {
                wait();
            }
        }
        if (!connected) {
            throw new IOException("ADB connection refused");
        }
    }

    public AdbStream adbStreams(String destination) throws IOException, InterruptedException {
        AdbStream stream;
        synchronized (this) {
            stream = new AdbStream(this, ++lastLocalId);
        }
        // Registered before OPEN goes out, so the reply, looked up by arg1, finds the stream.
        streams.put(stream.localId, stream);
        send(OPEN, stream.localId, 0, (destination + "\0").getBytes(StandardCharsets.UTF_8));
        stream.waitOpen();
        return stream;
    }

    private void readLoop() {
        try {
            while (!closed) {
                byte[] header = new byte[24];
                in.readFully(header);
                ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int command = fields.getInt();
                int arg0 = fields.getInt();
                int arg1 = fields.getInt();
                // A negative length throws here; like any read failure, it ends the loop and
                // closes the connection.
                byte[] payload = new byte[fields.getInt()];
                in.readFully(payload);
                AdbStream stream = streams.get(arg1);
                if (command == AUTH && arg0 == AUTH_TOKEN) {
                    if (!signatureSent) {
                        signatureSent = true;
                        send(AUTH, AUTH_SIGNATURE, 0, crypto.signAdbTokenPayload(payload));
                    } else {
                        send(AUTH, AUTH_RSAPUBLICKEY, 0, crypto.getAdbPublicKeyPayload());
                    }
                } else if (command == CNXN) {
                    synchronized (this) {
                        maxData = arg1;
                        connected = true;
                        notifyAll();
                    }
                } else if (command == OKAY && stream != null) {
                    stream.onOkay(arg0);
                } else if (command == WRTE && stream != null) {
                    stream.onData(payload);
                    // Each WRTE is acknowledged with OKAY, with the ids swapped: our local id
                    // first, the device's id second.
                    send(OKAY, arg1, arg0, null);
                } else if (command == CLSE && stream != null) {
                    streams.remove(arg1);
                    stream.onClosed();
                }
            }
        } catch (Exception e) {
        } finally {
            close();
        }
    }

    void send(int command, int arg0, int arg1, byte[] payload) throws IOException {
        int length = payload == null ? 0 : payload.length;
        int checksum = 0;
        for (int i = 0; i < length; i++) {
            // Sum of unsigned payload bytes; for example, payload 0x01, 0xFF gives 256.
            checksum += payload[i] & 0xff;
        }
        ByteBuffer message = ByteBuffer.allocate(24 + length).order(ByteOrder.LITTLE_ENDIAN);
        // Header order: command, arg0, arg1, length, checksum and the bitwise NOT of command.
        message.putInt(command).putInt(arg0).putInt(arg1).putInt(length).putInt(checksum).putInt(~command);
        if (payload != null) {
            message.put(payload);
        }
        // Locking on out keeps replies from the reader thread and calls from other threads from
        // interleaving within a message.
        synchronized (out) {
            out.write(message.array());
            out.flush();
        }
    }

    void removeStream(AdbStream stream) {
        streams.remove(stream.localId);
    }

    @Override
    public void close() {
        // Set first so the reader loop and the thread() wait both see the connection as over.
        closed = true;
        for (AdbStream stream : streams.values()) {
            stream.onClosed();
        }
        streams.clear();
        try {
            // Closing the socket breaks a blocked read in the reader, whose finally block calls
            // close a second time; that pass finds the stream map already empty.
            socket.close();
        } catch (IOException e) {
        }
        synchronized (this) {
            notifyAll();
        }
    }
}
