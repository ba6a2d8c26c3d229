/*
 * Implementations hand out the NestedMessage that writes their ASN.1 form.
 */
package app.encoding;

/**
 * Something that has an ASN.1 form.
 */
public interface TaggedMessage {
    NestedMessage getWriter();
}
