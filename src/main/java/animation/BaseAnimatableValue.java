/*
 * Shared base for keyframed values that is also a thin wrapper over an inherited r2.h_2 stream.
 * The constructor used sets mode: 0 for a keyframe list and 1 for an e8.d_2 reader. The same
 * values field holds whichever object was given. getKeyframes, isStatic and the list form of
 * toString cast values to a List, while getReader casts it to e8.d_2, so each group only works on
 * an object built the matching way. Each read, write, skip and begin/end method forwards to one
 * inherited single-letter method with the same arguments.
 */
package animation;

import c8.i_2;

import com.airbnb.lottie.value.Keyframe;
import h7.r_2;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> extends r2.h_2 implements AnimatableValue<V, O> {

    /**
     * Either the keyframe list (mode 0) or the reader (mode 1); only mode tells which.
     */
    public Object values;
    /**
     * Set only by the reader constructor, to the same reader that is also stored in the inherited
     * field b.
     */
    public Object transport;
    public final int mode;

    public BaseAnimatableValue(e8.d_2 reader){
        // Mode 1 makes toString fall back to the superclass form instead of listing keyframes.
        this.mode = 1;
        this.values = reader;
        this.transport = this.b = reader;
    }

    public void beginObject() throws e8.e_2 { A(); }

    public void endObject() throws e8.e_2 { B(); }

    @Override
    public String toString() {
        // In mode 0 an empty list prints as an empty string, and a list of two keyframes prints as
        // values=[k1, k2], using each keyframe's own toString.
        switch (mode){
            case 0:
                StringBuilder sb = new StringBuilder();
                if (!((List)values).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString( ((List) values).toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BaseAnimatableValue(List<Keyframe<V>> values){
        // Mode 0 leaves transport and the inherited field b at their default values.
        this.mode = 0;
        this.values = values;
    }

    public void writeShort(short value) throws b8.f_2 { C(value); }
    public void writeInt(int value) throws b8.f_2 { D(value); }

    public void writeLong(long value) throws b8.f_2 { E(value); }

    public void writeNumber(app.protocol.ListHeader number) throws b8.f_2 { F(number); }

    public void beginArray() throws e8.e_2 { G(); }

    public void writeToken(app.protocol.MapHeader token) throws b8.f_2 { H(token); }

    public void endArray() throws e8.e_2 { I(); }

    public void writeValue(app.protocol.MessageHeader value) throws b8.f_2 { J(value); }

    public void endDocument() throws e8.e_2 { K(); }

    public void writeString(String value) throws b8.f_2 { L(value); }

    public void writeDate(app.protocol.StructHeader date) throws e8.e_2 { M(date); }

    public void flush() throws e8.e_2 { N(); }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return (List<Keyframe<V>>) values;
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one keyframe whose isStatic() is true. Two or
        // more keyframes are never static.
        return ((List<Keyframe<V>>) this.values).isEmpty() || ((List<Keyframe<V>>) this.values).size() == 1 && ((List<Keyframe<V>>) this.values).get(0).isStatic();
    }

    /**
     * Valid only for objects built with the reader constructor; on a keyframe-built object the
     * cast throws ClassCastException.
     */
    public e8.d_2 getReader() {
        return (e8.d_2)values;
    }

    public byte[] readBytes() throws i_2, e8.e_2 { return a(); }

    public boolean readBoolean() throws i_2, e8.e_2 { return b(); }

    public byte readByte() throws i_2, e8.e_2 { return c(); }

    public double readDouble() throws b8.f_2 { return d(); }

    public c8.d_2 readNumberToken() throws i_2, e8.e_2 { return i(); }

    public void skipValue() throws i_2, e8.e_2 { j(); }

    public short readShort() throws i_2, e8.e_2 { return k(); }

    public int readInt() throws i_2, e8.e_2 { return l(); }

    public long readLong() throws i_2, e8.e_2 { return m(); }

    public c8.f_2 readNumber() throws b8.f_2 { return n(); }

    public void skipNumber() throws i_2, e8.e_2 { o(); }

    public c8.g_2 readToken() throws b8.f_2 { return p(); }

    public void skipToken() throws i_2, e8.e_2 { q(); }

    public c8.h_2 readValue() throws b8.f_2 { return r(); }

    public void skipObject() throws i_2, e8.e_2 { s(); }

    public c8.f_2 readNumberValue() throws b8.f_2 { return t(); }

    public void skipArray() throws i_2, e8.e_2 { u(); }

    public String readString() throws b8.f_2 { return v(); }

    public r_2 readDate() throws i_2, e8.e_2 { return w(); }

    public void skipDate() throws i_2, e8.e_2 { x(); }

    public void writeBoolean(boolean value) throws b8.f_2 { y(value); }

    public void writeSource(app.protocol.FieldHeader source) throws b8.f_2 { z(source); }

    // Names the codecs also use: readStructBegin/End are readDate/skipDate, endField is
    // beginObject, endMap is endArray, endMessage is endDocument.
    public r_2 readStructBegin() throws i_2, e8.e_2 { return w(); }

    public void readStructEnd() throws i_2, e8.e_2 { x(); }

    public void endField() throws e8.e_2 { A(); }

    public void endMap() throws e8.e_2 { I(); }

    public void endMessage() throws e8.e_2 { K(); }
}
