/*
 * Queues one stream's incoming payloads and paces its outgoing ones. The connection calls onOkay,
 * onData and onClosed, while callers block in waitOpen, read and write. Each chunk sent clears
 * writeReady and the next OKAY sets it again, so at most one WRTE is unanswered. closed wakes
 * every waiter, and the END marker ends reads.
 */
package com.pelvilia.service.adb;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One ADB stream (e.g. "shell:"). Each WRTE waits for the device's OKAY before the next.
 */
public class AdbStream implements Closeable {
    /**
     * Compared by identity, so a real empty payload is never taken for the end.
     */
    private static final byte[] END = new byte[0];

    final int localId;
    private final AdbConnection connection;
    private final LinkedBlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
    private int remoteId;
    private boolean open;
    private boolean writeReady;
    private volatile boolean closed;

    AdbStream(AdbConnection connection, int localId) {
        this.connection = connection;
        this.localId = localId;
    }

    synchronized void waitOpen() throws IOException, InterruptedException {
        while (!open && !closed) {
            wait();
        }
        if (!open) {
            throw new IOException("Stream open refused");
        }
    }

    /**
     * Every OKAY re-arms writeReady. The first one also records the device's id for the stream and
     * opens it.
     */
    synchronized void onOkay(int remoteId) {
        this.remoteId = remoteId;
        open = true;
        writeReady = true;
        notifyAll();
    }

    void onData(byte[] data) {
        received.add(data);
    }

    synchronized void onClosed() {
        closed = true;
        received.add(END);
        notifyAll();
    }

    /**
     * Blocks for the next payload from the device; throws once the stream is closed.
     */
    public byte[] read() throws IOException, InterruptedException {
        byte[] data = received.take();
        if (data == END) {
            // Puts the marker back, so later reads also throw instead of blocking forever.
            received.add(END);
            throw new IOException("Stream closed");
        }
        return data;
    }

    public void write(byte[] data) throws IOException, InterruptedException {
        // Splits the data into chunks of at most maxData bytes. For example, 10000 bytes with
        // maxData 4096 go out as 4096, 4096 and 1808. An empty array sends nothing.
        for (int offset = 0; offset < data.length; offset += connection.maxData) {
            synchronized (this) {
                while (!writeReady && !closed) {
                    wait();
                }
                if (closed) {
                    throw new IOException("Stream closed");
                }
                writeReady = false;
                connection.send(AdbConnection.WRTE, localId, remoteId,
                        Arrays.copyOfRange(data, offset, Math.min(data.length, offset + connection.maxData)));
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing. onClosed runs before the CLSE is sent, so blocked readers
        // and writers stop first.
        if (!closed) {
            onClosed();
            connection.removeStream(this);
            connection.send(AdbConnection.CLSE, localId, remoteId, null);
        }
    }
}
