// Stand-in for the Android TV remote-control client library's listener (library not served): the callbacks the app implements.
package com.androidremotesdk;

public interface AndroidTvListener {
    void onConnectingToRemote();

    void onError(String error);

    void onPaired();

    void onSecretRequested();

    void onConnected();

    void onSessionCreated();

    void onDisconnect();
}
