package app.rpc;

/**
 * The handler of the filter service (served by ServiceCodec kind 8).
 */
public interface FilterServiceHandler {
}
