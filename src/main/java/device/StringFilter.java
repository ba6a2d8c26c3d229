/*
 * Predicate over strings; implementations such as AllowAllStringFilter decide which values pass.
 */
package device;

import p3.m_2;

public interface StringFilter extends m_2 {
    boolean isAllowed(String value);
}
