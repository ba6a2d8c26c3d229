package app.service;

/**
 * What ServiceCodec kind 0 holds: the provider of the network cache's Context.
 */
public interface ContextProvider {
}
