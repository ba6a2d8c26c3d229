/*
 * Implementations read one request and write any reply; the boolean and ServiceException carry the
 * outcome.
 */
package app.processing;

import animation.BaseAnimatableValue;

/**
 * Serves one request read from input, writing any reply to output.
 */
public interface RequestProcessor {
    boolean handleInvocation(BaseAnimatableValue input, BaseAnimatableValue output) throws ServiceException;
}
