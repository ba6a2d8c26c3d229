// Stand-in for AppCompat's AppCompatActivity under the name the dash screens extend.
package d;

public class BaseActivity extends h_2 {
}
