/*
 * Wraps one Boolean, false at first, that several callbacks can read and change.
 */
package app.util

/** A mutable flag a listener and its dialog share. */
class BooleanHolder {
    var value: Boolean = false
}
