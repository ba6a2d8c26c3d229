package com.pelvilia.service.command;

/**
 * A subscription to a stream of results for listener type T.
 */
public interface ServiceSubscription<T> {
}
