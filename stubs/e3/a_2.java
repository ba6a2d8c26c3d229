// Stand-in for an outside SDK's component provider: its store and analytics.
package e3;

public interface a_2 {
    p3.c_2 b();

    p3.a_2 k();
}
