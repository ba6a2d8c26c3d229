/*
 * Callers write first and then call finish to send; finish may throw.
 */
package app.transport;

public interface Transport {
    /**
     * Sends everything written so far.
     */
    void finish() throws e8.e_2;
}
