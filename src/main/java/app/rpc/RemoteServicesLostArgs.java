/*
 * Adds nothing, reusing every field descriptor of RemoteServicesFoundArgs.
 */
package app.rpc;

public final class RemoteServicesLostArgs extends RemoteServicesFoundArgs {
}
