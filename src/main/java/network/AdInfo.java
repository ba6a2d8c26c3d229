package network;

/** The config object a request callback may hand to HttpRequestTask; the app's callbacks give none. */
public abstract class AdInfo extends okhttp3.RequestBody {
}
