package com.pelvilia.service.capability;

/**
 * A vendor key command (KeyControl.sendKeySamsungCode).
 */
public class Command {
}
