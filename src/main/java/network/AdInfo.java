package network;

/** The config object a request callback may hand to HttpRequestTask; the app's callbacks give none. */
public class AdInfo extends n7.a0_2 {
}
