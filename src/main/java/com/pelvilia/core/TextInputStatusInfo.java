package com.pelvilia.core;

/**
 * State of the TV's text field, handed to TextInputStatusListener.
 */
public class TextInputStatusInfo {
}
