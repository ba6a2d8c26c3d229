// Stand-in for libthrift's TApplicationException under its short name: read and written through
// org.apache.thrift.TApplicationException.
package b8;

import org.apache.thrift.TApplicationException;

public class b_2 extends f_2 {
    public final int type;

    public b_2(int type, String message) {
        super(message);
        this.type = type;
    }

    public static b_2 a(r2.h_2 prot) throws f_2 {
        TApplicationException e = prot.get(TApplicationException::readFrom);
        return new b_2(e.getType(), e.getMessage());
    }

    public void write(r2.h_2 prot) throws f_2 {
        prot.put(new TApplicationException(type, getMessage())::write);
    }
}
