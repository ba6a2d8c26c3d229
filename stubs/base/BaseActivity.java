// Stand-in for AppCompat's AppCompatActivity under the name the splash screen extends.
package base;

public class BaseActivity extends d.h_2 {
}
