// Stand-in for a styled-toast library's toast style.
package ta;

public enum b_2 {
    SUCCESS,
    ERROR
}
