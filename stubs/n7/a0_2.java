// Config type of HttpRequestTask.ResultCallback.getConfig(): HttpRequestTask only stores it; network.AdInfo extends it.
package n7;

public class a0_2 {
}
