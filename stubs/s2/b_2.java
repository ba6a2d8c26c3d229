// Stand-in for Lottie's ContentModel: builds the drawn content for a drawable and layer.
package s2;

public interface b_2 {
    n2.c_2 a(l2.m_2 drawable, t2.b_2 layer);
}
