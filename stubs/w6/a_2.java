// Stand-in for kotlin.jvm.functions.Function0 under its short name.
package w6;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    // Lets implementers such as app.cert.CertificateListHolder be Function0s by declaring a() alone.
    @Override
    default Object invoke() {
        return a();
    }
}
