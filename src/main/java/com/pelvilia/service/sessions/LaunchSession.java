package com.pelvilia.service.sessions;

/**
 * An app started on the TV.
 */
public class LaunchSession {
}
