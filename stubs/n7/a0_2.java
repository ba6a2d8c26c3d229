// Stand-in for OkHttp's RequestBody under its short name (beside z_2 Request and b0_2 Response): the
// body a request callback may hand to HttpRequestTask, which only stores it and sends GET without one.
package n7;

public class a0_2 {
}
