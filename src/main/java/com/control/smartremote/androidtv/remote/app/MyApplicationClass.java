/*
 * Sets itself as the static instance in onCreate, creates the AdPreferences and initializes
 * DiscoveryManager, so both are ready before any activity runs. getConfig reads the remote-config
 * JSON from the prefs and parses it with Gson into an ApiConfigModel.
 */
package com.control.smartremote.androidtv.remote.app;

import android.app.Application;

import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.gson.Gson;
import com.pelvilia.discovery.DiscoveryManager;

import app.ads.AdPreferences;

/**
 * The application: holds the preferences and the remote config stored by the splash screen.
 * Reachable from Java as MyApplicationClass.Companion/companion and statically from Kotlin.
 */
public class MyApplicationClass extends Application {
    public static final Companion Companion = new Companion();
    /**
     * Same object as Companion, offered under a second name.
     */
    public static final Companion companion = Companion;
    public static ApiConfigModel config;
    /**
     * Null until onCreate runs, so getInstance can return null before then.
     */
    private static MyApplicationClass instance;

    private AdPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = new AdPreferences(this);
        DiscoveryManager.init(this);
    }

    public AdPreferences getPrefs() {
        return prefs;
    }

    public static MyApplicationClass getInstance() {
        return instance;
    }

    /** The stored config, parsed anew on every call; null while none is stored. */
    public static ApiConfigModel getConfig() {
        // For example, with no instance yet or an empty stored string, json is empty and the
        // result is null.
        String json = instance == null || instance.prefs == null ? "" : instance.prefs.getRemoteConfig();
        // The static config field is overwritten on each call; malformed JSON makes Gson throw.
        config = json == null || json.isEmpty() ? null : new Gson().fromJson(json, ApiConfigModel.class);
        return config;
    }

    public static ApiConfigModel getApiConfig() {
        return getConfig();
    }

    public static final class Companion {
        public MyApplicationClass getInstance() {
            return MyApplicationClass.getInstance();
        }

        public ApiConfigModel getConfig() {
            return MyApplicationClass.getConfig();
        }

        public ApiConfigModel getApiConfig() {
            return MyApplicationClass.getConfig();
        }
    }
}
