package animation;

import c8.i_2;

import h7.r_2;

import java.util.Arrays;
import java.util.List;

/**
 * values holds a keyframe list when mode is 0 (list constructor) or an e8.d_2 reader when mode is
 * 1. Each accessor casts to one of these, so calling it on the other kind throws
 * ClassCastException.
 */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

    public Object values;
    public final int mode;

    public BaseAnimatableValue(e8.d_2 reader){
        this.mode = 1;
        this.values = reader;
    }

    public abstract void beginObject() throws e8.e_2;

    public abstract void endObject() throws e8.e_2;

    @Override
    public String toString() {
        switch (mode){
            case 0:
                StringBuilder sb = new StringBuilder();
                // An empty keyframe list prints as an empty string.
                if (!((List)values).isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString( ((List) values).toArray()));
                }
                return sb.toString();
            default:
                // Reader-backed instances use Object's default string form.
                return super.toString();
        }
    }

    public BaseAnimatableValue(List<y2.a_2<V>> values){
        this.mode = 0;
        this.values = values;
    }

    public abstract void writeShort(short value) throws b8.f_2;
    public abstract void writeInt(int value) throws b8.f_2;

    public abstract void writeLong(long value) throws b8.f_2;

    public abstract void writeNumber(c8.f_2 number) throws b8.f_2;

    public abstract void beginArray() throws e8.e_2;

    public abstract void writeToken(c8.g_2 token) throws b8.f_2;

    public abstract void endArray() throws e8.e_2;

    public abstract void writeValue(c8.h_2 value) throws b8.f_2;

    public abstract void endDocument() throws e8.e_2;

    public abstract void writeString(String value) throws b8.f_2;

    public abstract void writeDate(r_2 date) throws e8.e_2;

    public abstract void flush() throws e8.e_2;

    @Override
    public List<y2.a_2<V>> getKeyframes() {
        // Only valid for mode 0 instances.
        return (List<y2.a_2<V>>) values;
    }

    @Override
    public boolean isStatic() {
        // Static when there are no keyframes, or exactly one keyframe whose d() is true. Two or
        // more keyframes are never static.
        return ((List<y2.a_2<V>>) this.values).isEmpty() || ((List<y2.a_2<V>>) this.values).size() == 1 && ((List<y2.a_2<V>>) this.values).get(0).d();
    }

    /**
     * Only valid for mode 1 instances.
     */
    public e8.d_2 getReader() {
        return (e8.d_2)values;
    }

    public abstract byte[] readBytes() throws i_2, e8.e_2;

    public abstract boolean readBoolean() throws i_2, e8.e_2;

    public abstract byte readByte() throws i_2, e8.e_2;

    public abstract double readDouble() throws b8.f_2;

    public abstract c8.d_2 readNumberToken() throws i_2, e8.e_2;

    public abstract void skipValue() throws i_2, e8.e_2;

    public abstract short readShort() throws i_2, e8.e_2;

    public abstract int readInt() throws i_2, e8.e_2;

    public abstract long readLong() throws i_2, e8.e_2;

    public abstract c8.f_2 readNumber() throws b8.f_2;

    public abstract void skipNumber() throws i_2, e8.e_2;

    public abstract c8.g_2 readToken() throws b8.f_2;

    public abstract void skipToken() throws i_2, e8.e_2;

    public abstract c8.h_2 readValue() throws b8.f_2;

    public abstract void skipObject() throws i_2, e8.e_2;

    public abstract c8.f_2 readNumberValue() throws b8.f_2;

    public abstract void skipArray() throws i_2, e8.e_2;

    public abstract String readString() throws b8.f_2;

    public abstract r_2 readDate() throws i_2, e8.e_2;

    public abstract void skipDate() throws i_2, e8.e_2;

    public abstract void writeBoolean(boolean value) throws b8.f_2;

    public abstract void writeSource(c8.d_2 source) throws b8.f_2;
}
