/*
 * Runs a splash screen that fetches a remote JSON configuration, falls back to the copy saved in
 * preferences when the fetch fails or returns nothing, and then routes the user onward. onCreate
 * starts the request. apiCallback.onResponse parses the reply into the shared apiConfig field, and
 * onSuccess saves it as JSON. If the saved terms flag is set, onSuccess calls loadAppOpenAd;
 * otherwise it shows the privacy dialog. loadAppOpenAd asks for an open-app ad, and its
 * OpenAdCallback uses the version fields to choose between showUpdateDialog and openMainScreen.
 * The static appContext, set in onCreate, is what the dialog, the secondary request and the
 * next-screen intent are built from.
 */
package com.control.smartremote.androidtv.remote.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AdPreferences;
import app.ads.AppOpenLoadCallback;
import app.ads.DeviceUtils;
import app.ads.DialogManager;
import app.ads.HttpRequestTask;
import app.ui.ButtonFocusTouchListener;
import app.ui.ErrorLogger;
import app.ui.PostedWork;
import app.ui.SplashClickListener;

import com.control.smartremote.androidtv.remote.app.MyApplicationClass;
import com.control.smartremote.androidtv.remote.models.ApiConfigModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;
import com.microsoft.appcenter.analytics.Analytics;
import com.smartremote.control.androidtv.R;


import kotlin.Unit;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

import network.AdInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for a custom splash activity, since this activity draws its own
 * splash layout and routes onward itself.
 */
@SuppressLint("CustomSplashScreen")
public final class PlashActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and read by showUpdateDialog, openMainScreen and the
     * secondary request; being static it holds the latest created instance and is null until the
     * first onCreate.
     */
    public static Context appContext;
    /**
     * Kept so a repeated showUpdateDialog call can dismiss a dialog that is still showing before
     * building a new one.
     */
    public Dialog updateDialog;
    public final int requestLimit = 100;

    /**
     * Built fresh by onResponse for each reply, replaced by the stored copy on fallback, or set to
     * null when neither exists; onSuccess and the open-ad callback read it afterward.
     */
    public ApiConfigModel apiConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_plash);
        DeviceUtils.setTransparentBars(this);
        // appContext must be set before the request starts, because the callback's secondary
        // request and the later dialog and intent are built from it.
        appContext = this;
        // Starts the remote config fetch; all routing after this happens inside apiCallback, so
        // onCreate itself never leaves the splash.
        new HttpRequestTask(PlashActivity.this, 11011
                , "http://config.example/api.php?tenantId=YOUR_TENANT_ID&appId=YOUR_APP_ID&username=app.user@mail.example&password=YOUR_PASSWORD"
                , null, apiCallback).execute();
    }

    /**
     * Drives the whole splash flow: onResponse fills apiConfig, onSuccess saves it and routes, and
     * onError falls back to the saved config or routes without one. No extra headers or request
     * config are supplied.
     */
    public HttpRequestTask.ResultCallback apiCallback = new HttpRequestTask.ResultCallback() {
        @Override
        public void onSuccess() {
            // Saving and the metadata step are skipped when no config exists, but the terms-based
            // routing below always runs.
            if (apiConfig != null) {
                Gson gson = new Gson();
                ApiConfigModel obj = apiConfig;

                MyApplicationClass companion = MyApplicationClass.Companion.getInstance();
                if (companion != null) {
                    AdPreferences prefs = companion.getPrefs();
                    if (prefs != null) {
                        String json = gson.toJson(obj);
                        // Stores the whole model as JSON under KEY_REMOTE_CONFIG, the string that
                        // onError and an empty onResponse later read back through getRemoteConfig;
                        // commit writes synchronously, so the copy is stored before routing
                        // begins.
                        prefs.editor.putString("KEY_REMOTE_CONFIG", json);
                        prefs.editor.commit();
                    }
                }

                try {
                    ApplicationInfo appInfo;
                    AdManager myAdsClass = AdManager.INSTANCE;
                    // GET_META_DATA is needed for metaData to be filled; a missing package lands
                    // in the catch, which only prints the trace and leaves the routing below
                    // unaffected.
                    appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = appInfo.metaData;
                    // Current AdMob app id from the manifest metadata
                    bundle.getString(getResources().getString(R.string.str_old_ad_mob_key));
                    // Only a non-empty adIDs value that isn't the literal text "null" is written
                    // into the metadata bundle under the manifest ad id key; an adAppId of "null"
                    // in the reply leaves the bundle untouched.
                    if (apiConfig != null && apiConfig.getAdIDs() != null && !Objects.equals(apiConfig.getAdIDs(), "null") && apiConfig != null && apiConfig.getAdIDs() != null && apiConfig.getAdIDs().length() > 0) {
                        Bundle bundle1 = appInfo.metaData;
                        bundle1.putString(getResources().getString(R.string.str_old_ad_mob_key), apiConfig != null ? apiConfig.getAdIDs() : null);
                        bundle.getString(getResources().getString(R.string.str_old_ad_mob_key));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            MyApplicationClass myApplicationClass2 = MyApplicationClass.Companion.getInstance();
            AdPreferences prefs2;

            // A missing application instance or preferences object counts as terms not accepted,
            // so a first run always goes through the privacy dialog.
            boolean z = (myApplicationClass2 == null || (prefs2 = myApplicationClass2.getPrefs()) == null) ? false : prefs2.prefs.getBoolean("KEY_FOR_ACCEPT_TERMS", false);
            if (z) {

                // Accepted terms lead straight to the ad step, which in turn ends in the update
                // dialog or the main screen.
                loadAppOpenAd();

            } else {

                DialogManager dialogManager = new DialogManager(PlashActivity.this);
                // This callback takes no further step on this branch; what happens next is left to
                // the dialog.
                dialogManager.showPrivacyDialog();

            }
        }

        @Override
        public void onError(String errorMessage, int responseCode) {
            // Logged for every failed fetch, before any fallback is tried.
            Analytics.trackEvent(" Remote for Android TV for CDN API -  FAILED ");
            MyApplicationClass companion = MyApplicationClass.Companion.getInstance();
            AdPreferences prefs;
            // Reads the JSON saved by an earlier onSuccess; a missing instance or preferences
            // object counts as no saved copy.
            String configString = companion != null && (prefs = companion.getPrefs()) != null ? prefs.getRemoteConfig() : null;
            if (configString != null && configString.length() != 0) {

                // The empty model stays in place if getConfig throws, so onSuccess still runs with
                // a non-null apiConfig.
                apiConfig = new ApiConfigModel();

                try {
                    apiConfig = MyApplicationClass.Companion.getConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reuses the normal success path, so the saved config goes through the same
                // saving, metadata and terms routing as a freshly fetched one.
                onSuccess();

            } else {
                // With no saved config, apiConfig is left as it was and only the terms flag
                // decides the next step.
                boolean z = false;

                MyApplicationClass myApplicationClass = MyApplicationClass.Companion.getInstance();
                AdPreferences termsPrefs;
                if (myApplicationClass != null && (termsPrefs = myApplicationClass.getPrefs()) != null) {
                    if (termsPrefs.prefs.getBoolean("KEY_FOR_ACCEPT_TERMS", false)) {
                        z = true;
                    }
                }

                if (z) {
                    // With terms accepted, control passes to PostedWork after a 1000 ms delay on
                    // the current thread's looper, not to the ad step used on success.
                    new Handler().postDelayed(new PostedWork(PlashActivity.this), 1000);
                } else {

                    DialogManager dialogManager = new DialogManager(PlashActivity.this);
                    dialogManager.showPrivacyDialog();

                }
            }
        }

        @Override
        public void onResponse(String result) {
            // A new model per reply means fields missing from the JSON keep the model's defaults,
            // not values from an earlier config.
            apiConfig = new ApiConfigModel();
            // An empty body is not parsed; the else branch falls back to the stored config
            // instead.
            if (!(result.length() == 0)) {
                Analytics.trackEvent(" Remote for Android TV for CDN API -  LOADED ");
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Every key is read only when present, so a reply may carry any subset of
                    // fields.
                    if (jsonObject.has("adAppId")) {
                        if (apiConfig != null) {
                            apiConfig.setAdIDs(jsonObject.getString("adAppId"));
                        }
                    }

                    if (jsonObject.has("appPrivacyUrl"))
                        if (jsonObject.getString("appPrivacyUrl").length() == 0 || StringsKt.equals(jsonObject.getString("appPrivacyUrl"), "null", true)) {
                            if (apiConfig != null) {
                                apiConfig.setPrivacyPolicy("");
                            }
                        } else
                        if (apiConfig != null) {
                            apiConfig.setPrivacyPolicy(jsonObject.getString("appPrivacyUrl"));
                        }

                    AdManager myAdsClass = AdManager.INSTANCE;
                    // Each ad-type array follows one shape: element 0 gives the first id and the
                    // type's status flag, and element 1 gives the second id only when the array
                    // has exactly two entries. For example, [{adId:"a",status:true},{adId:"b"}]
                    // sets banner1 "a", bStatus true and banner2 "b".
                    if (jsonObject.has("adBanner")) {
                        JSONArray jsonArrayBanner = jsonObject.getJSONArray("adBanner");
                        // isNull(0) is also true for an empty array, so an empty array leaves all
                        // banner fields untouched.
                        if (!jsonArrayBanner.isNull(0)) {
                            if (jsonArrayBanner.length() == 2) {
                                JSONObject jsonObjectBanner1 = new JSONObject(jsonArrayBanner.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setBanner1(jsonObjectBanner1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setBStatus(jsonObjectBanner1.getBoolean("status"));
                                }

                                JSONObject jsonObjectBanner2 = new JSONObject(jsonArrayBanner.get(1).toString());
                                if (apiConfig != null) {
                                    apiConfig.setBanner2(jsonObjectBanner2.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObjectBanner1 = new JSONObject(jsonArrayBanner.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setBanner1(jsonObjectBanner1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setBStatus(jsonObjectBanner1.getBoolean("status"));
                                }
                            }
                        }
                    }

                    // Same layout as the banner array, filling the interstitial ids and iStatus.
                    if (jsonObject.has("adInterstitial")) {
                        JSONArray jsonArrayInterstitial = jsonObject.getJSONArray("adInterstitial");
                        if (!jsonArrayInterstitial.isNull(0)) {
                            if (jsonArrayInterstitial.length() == 2) {
                                JSONObject jsonObjectInterstitial1 = new JSONObject(jsonArrayInterstitial.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setInterstitial1(jsonObjectInterstitial1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setIStatus(jsonObjectInterstitial1.getBoolean("status"));
                                }

                                JSONObject jsonObjectInterstitial2 = new JSONObject(jsonArrayInterstitial.get(1).toString());
                                if (apiConfig != null) {
                                    apiConfig.setInterstitial2(jsonObjectInterstitial2.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObjectInterstitial = new JSONObject(jsonArrayInterstitial.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setInterstitial1(jsonObjectInterstitial.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setIStatus(jsonObjectInterstitial.getBoolean("status"));
                                }
                            }
                        }
                    }

                    // Same layout again for the rewarded ids and rStatus.
                    if (jsonObject.has("adReward")) {
                        JSONArray jsonArrayReward = jsonObject.getJSONArray("adReward");
                        if (!jsonArrayReward.isNull(0)) {
                            if (jsonArrayReward.length() == 2) {
                                JSONObject jsonObjectReward1 = new JSONObject(jsonArrayReward.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setReward1(jsonObjectReward1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setRStatus(jsonObjectReward1.getBoolean("status"));
                                }

                                JSONObject jsonObjectReward2 = new JSONObject(jsonArrayReward.get(1).toString());
                                if (apiConfig != null) {
                                    apiConfig.setReward2(jsonObjectReward2.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObjectReward1 = new JSONObject(jsonArrayReward.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setReward1(jsonObjectReward1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setRStatus(jsonObjectReward1.getBoolean("status"));
                                }
                            }
                        }
                    }

                    // Same layout for the open-app ids and oStatus.
                    if (jsonObject.has("adAppOpen")) {
                        JSONArray jsonArrayAppOpen = jsonObject.getJSONArray("adAppOpen");
                        if (!jsonArrayAppOpen.isNull(0)) {
                            if (jsonArrayAppOpen.length() == 2) {

                                JSONObject jsonObjectOpenApp1 = new JSONObject(jsonArrayAppOpen.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setOpenAd1(jsonObjectOpenApp1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setOStatus(jsonObjectOpenApp1.getBoolean("status"));
                                }

                                JSONObject jsonObjectOpenApp2 = new JSONObject(jsonArrayAppOpen.get(1).toString());
                                if (apiConfig != null) {
                                    apiConfig.setOpenAd2(jsonObjectOpenApp2.getString("adId"));
                                }
                            } else {
                                JSONObject jsonObjectOpenApp1 = new JSONObject(jsonArrayAppOpen.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setOpenAd1(jsonObjectOpenApp1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setOStatus(jsonObjectOpenApp1.getBoolean("status"));
                                }
                            }
                        }
                    }

                    // For native ads the status still comes from element 0, even though it is read
                    // after the second id.
                    if (jsonObject.has("adNative")) {
                        JSONArray jsonArrayNative = jsonObject.getJSONArray("adNative");
                        if (!jsonArrayNative.isNull(0)) {
                            if (jsonArrayNative.length() == 2) {
                                JSONObject jsonObjectNative1 = new JSONObject(jsonArrayNative.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setNative1(jsonObjectNative1.getString("adId"));
                                }

                                JSONObject jsonObjectNative2 = new JSONObject(jsonArrayNative.get(1).toString());
                                if (apiConfig != null) {
                                    apiConfig.setNative2(jsonObjectNative2.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setNStatus(jsonObjectNative1.getBoolean("status"));
                                }
                            } else {
                                JSONObject jsonObjectNative1 = new JSONObject(jsonArrayNative.get(0).toString());
                                if (apiConfig != null) {
                                    apiConfig.setNative1(jsonObjectNative1.getString("adId"));
                                }

                                if (apiConfig != null) {
                                    apiConfig.setNStatus(jsonObjectNative1.getBoolean("status"));
                                }
                            }
                        }
                    }

                    if (jsonObject.has("versionCheck")) {
                        if (apiConfig != null) {
                            apiConfig.setVersionCheck(jsonObject.getBoolean("versionCheck"));
                        }
                    }

                    if (jsonObject.has("versionCode")) {
                        if (apiConfig != null) {
                            // getString also returns a number as text, so versionCode may arrive
                            // as 19 or "19"; either way parseInt needs a whole number.
                            apiConfig.setVersionCode(Integer.parseInt(jsonObject.getString("versionCode")));
                        }
                    }

                    if (jsonObject.has("versionName")) {
                        if (apiConfig != null) {
                            apiConfig.setVersionName(jsonObject.getString("versionName"));
                        }
                    }

                    if (jsonObject.has("versionDownloadUrl")) {
                        if (apiConfig != null) {
                            apiConfig.setVersionDownloadUrl(jsonObject.getString("versionDownloadUrl"));
                        }
                    }

                    if (jsonObject.has("versionForceUpdate")) {
                        if (apiConfig != null) {
                            apiConfig.setVersionForceUpdate(jsonObject.getBoolean("versionForceUpdate"));
                        }
                    }

                    if (jsonObject.has("isAppSuspend")) {
                        if (apiConfig != null) {
                            apiConfig.setAppSuspend(jsonObject.getBoolean("isAppSuspend"));
                        }
                    }

                    if (jsonObject.has("versionUpdateMsg")) {
                        if (apiConfig != null) {
                            apiConfig.setVersionUpdateMsg(jsonObject.getString("versionUpdateMsg"));
                        }
                    }

                    if (jsonObject.has("externalPrimaryAPI")) {
                        if (apiConfig != null) {
                            apiConfig.setExternalPrimaryAPI(jsonObject.getString("externalPrimaryAPI"));
                        }
                    }

                    if (jsonObject.has("versionUpdateMsgImage")) {
                        // Only an array value is used: its first entry is parsed as a JSON object
                        // and its downloadUrl becomes the update image, while a plain string or
                        // object here is ignored.
                        Object objectImage = jsonObject.get("versionUpdateMsgImage");
                        if (objectImage instanceof JSONArray) {
                            if (!((JSONArray) objectImage).isNull(0)) {
                                String stringImage = ((JSONArray) objectImage).getString(0);
                                JSONObject jsonObjectImage = new JSONObject(stringImage);
                                if (jsonObjectImage.has("downloadUrl")) {
                                    if (apiConfig != null) {
                                        apiConfig.setVersionUpdateMsgImage(jsonObjectImage.getString("downloadUrl"));
                                    }
                                }
                            }
                        }
                    }

                    if (jsonObject.has("externalThirdAPI")) {
                        if (apiConfig != null) {
                            apiConfig.setExternalThirdAPI(jsonObject.getString("externalThirdAPI"));
                        }
                    }

                    if (apiConfig != null) {
                        apiConfig.getExternalThirdAPI();
                    }

                    // Fetch the custom ad ids from the secondary endpoint, if one is configured
                    if (apiConfig != null && apiConfig.getExternalThirdAPI() != null && !StringsKt.isBlank(apiConfig.getExternalThirdAPI()) && apiConfig != null && apiConfig.getExternalThirdAPI() != null && apiConfig.getExternalThirdAPI().length() > 0) {
                        // The secondary request reuses appContext and the same numeric argument;
                        // its only work is in onResponse, and its success, error and start hooks
                        // do nothing.
                        HttpRequestTask httpClient = new HttpRequestTask(appContext, 11011, apiConfig != null ? apiConfig.getExternalThirdAPI() : null, null, new HttpRequestTask.ResultCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(String errorMessage, int responseCode) {

                            }

                            @Override
                            public void onResponse(String result) throws JSONException {
                                // A blank secondary reply is ignored, leaving the custom ids
                                // unset.
                                if (!(StringsKt.isBlank(result)) && result.length() > 0) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    Log.e("AndroidPlashActivity", "parseJson: " + jsonObject);
                                    // Each key found in the secondary reply writes one custom id
                                    // into the same apiConfig object built above; keys are matched
                                    // exactly as spelled, including "intrestial".
                                    if (jsonObject.has("banner")) {
                                        if (apiConfig != null) {
                                            apiConfig.setBannerCustom(jsonObject.getString("banner"));
                                        }
                                    }

                                    if (jsonObject.has("intrestial")) {
                                        if (apiConfig != null) {
                                            apiConfig.setInterstitialCustom(jsonObject.getString("intrestial"));
                                        }
                                    }

                                    if (jsonObject.has("native")) {
                                        if (apiConfig != null) {
                                            apiConfig.setNativeCustom(jsonObject.getString("native"));
                                        }
                                    }

                                    if (jsonObject.has("openapp")) {
                                        if (apiConfig != null) {
                                            apiConfig.setOpenAdCustom(jsonObject.getString("openapp"));
                                        }
                                    }
                                }
                            }

                            @Override
                            public HashMap<String, String> getHeaders() {
                                return null;
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public AdInfo getConfig() {
                                return null;
                            }
                        });
                        httpClient.execute();
                    }

                } catch (JSONException e) {
                    // Any malformed or wrongly typed field ends parsing here, so fields set before
                    // it stay in apiConfig and later ones keep their defaults.
                    e.printStackTrace();
                }
            } else {
                MyApplicationClass companion = MyApplicationClass.Companion.getInstance();
                AdPreferences prefs;
                String configString = companion != null && (prefs = companion.getPrefs()) != null ? prefs.getRemoteConfig() : null;
                // Without a saved copy apiConfig becomes null, so onSuccess skips saving and only
                // the terms flag routes.
                if (configString == null || configString.length() == 0) {

                    apiConfig = null;

                } else {

                    try {
                        // If getConfig throws, apiConfig remains the empty model created at the
                        // top of this method.
                        apiConfig = MyApplicationClass.Companion.getConfig();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public AdInfo getConfig() {
            return null;
        }
    };

    /**
     * Builds a new non-cancelable full-screen update dialog on appContext, fills it from
     * MyApplicationClass.config and shows it, first dismissing any dialog still showing. When
     * appContext is null no dialog is made and every later view step is skipped by its null check.
     */
    public final void showUpdateDialog() {

        Context context = appContext;
        if (updateDialog != null && updateDialog.isShowing()) {
            if (updateDialog != null)
                updateDialog.dismiss();
        }
        updateDialog = (context == null) ? null : new Dialog(context, R.style.ThemeDialog);
        if (updateDialog != null) {
            updateDialog.setContentView(R.layout.dialog_update_app);
            // Not cancelable, so neither the back key nor a touch outside closes it.
            updateDialog.setCancelable(false);
        }
        TextView updateMessage = (updateDialog == null) ? null : updateDialog.findViewById(R.id.txtUpdateMessage);
        FrameLayout btnUpdate = (updateDialog == null) ? null : updateDialog.findViewById(R.id.btnUpdate);
        FrameLayout btnLater = (updateDialog == null) ? null : updateDialog.findViewById(R.id.btnLater);

        // The config here is read from MyApplicationClass, not from this activity's apiConfig
        // field.
        ApiConfigModel config = MyApplicationClass.config;
        if (config != null) {
            // "Later" is disabled when the update is forced or the app is suspended
            if (btnLater != null) {
                btnLater.setEnabled(!config.getVersionForceUpdate() && !config.getAppSuspend());
            }
            // The message is replaced only when non-blank text exists; otherwise the layout's own
            // text stays.
            if (!(config.getVersionUpdateMsg() == null || StringsKt.isBlank(config.getVersionUpdateMsg())) && config.getVersionUpdateMsg().length() > 0 && updateMessage != null) {
                ApiConfigModel model = MyApplicationClass.Companion.getConfig();
                // The text is taken from getConfig rather than from the config field checked
                // above.
                updateMessage.setText("" + (model == null ? null : model.getVersionUpdateMsg()));
            }
        }

        if (btnLater != null) {
            // Update starts selected and Later does not, giving the update button the initial
            // highlight.
            btnLater.setSelected(false);
        }

        if (btnUpdate != null) {
            btnUpdate.setSelected(true);
        }

        if (btnLater != null) {
            // Each touch listener gets both buttons plus an index, 0 for Later and 1 for Update,
            // matching the indexes the click listeners use below.
            btnLater.setOnTouchListener(new ButtonFocusTouchListener(btnLater, btnUpdate, 0));
        }

        if (btnUpdate != null) {
            btnUpdate.setOnTouchListener(new ButtonFocusTouchListener(btnLater, btnUpdate, 1));
        }

        if (btnLater != null) {
            // The index passed with the activity is the only thing that tells the Later listener
            // (0) apart from the Update listener (1).
            btnLater.setOnClickListener(new SplashClickListener(PlashActivity.this, 0));
        }

        if (btnUpdate != null) {
            btnUpdate.setOnClickListener(new SplashClickListener(PlashActivity.this, 1));
        }

        Window window = (updateDialog == null) ? null : updateDialog.getWindow();
        if (window != null) {
            // Stretching the window to match the parent after setContentView makes the dialog
            // cover the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (updateDialog != null)
            updateDialog.show();

    }

    /**
     * Requests an open-app ad and, once that flow ends or can't start, lets
     * adsLoadedListener.onFailed choose between the update dialog and the main screen. The ad ids
     * come from AdManager2.apiConfig, a field separate from this activity's apiConfig.
     */
    public final void loadAppOpenAd() {
        AdManager2.Companion companion = AdManager2.Companion;

        // Runs once the open-app ad flow is over: shows the update dialog or opens the main screen
        AdManager2.Companion.OpenAdCallback adsLoadedListener = new AdManager2.Companion.OpenAdCallback() {
            @Override
            public void onFailed() {
                // The decision uses this activity's apiConfig; loadAppOpenAd also calls this
                // method directly when no ad request is made.
                ApiConfigModel config = apiConfig;

                Object object = null;
                if (config != null) {
                    // A forced update or a suspended app always shows the update dialog, whatever
                    // the version fields hold.
                    if (!config.getVersionForceUpdate() && !config.getAppSuspend()) {
                        if (config.getVersionCheck()) {
                            if (!(config.getVersionName() == null || StringsKt.isBlank(config.getVersionName()))) {
                                // This test reduces to a non-empty versionName with versionCode
                                // above 18. Traced: code 19 and name "3.0" pass, then 3.0 > 2.8
                                // shows the dialog; code 19 and "2.5" opens the main screen; code
                                // 18 fails here and opens it too.
                                if (config.getVersionName() != null && config.getVersionName().length() > 0
                                        && (config.getVersionCode() > 18 || !Objects.equals(config.getVersionName(), "2.8"))
                                        && config.getVersionCode() > 18) {
                                    String versionName = config.getVersionName();
                                    // versionName must parse as a float, and the comparison is
                                    // numeric, so "2.10" counts as 2.1 and stays below 2.8.
                                    if (Float.parseFloat(versionName) > Float.parseFloat("2.8")) {
                                        showUpdateDialog();
                                    } else {
                                        openMainScreen();
                                    }
                                } else {
                                    openMainScreen();
                                }
                            } else {
                                openMainScreen();
                            }
                        } else if (config.getVersionCheck() && config.getVersionCode() > 18) {
                            showUpdateDialog();
                        } else {
                            openMainScreen();
                        }
                    } else {
                        showUpdateDialog();
                    }
                    // Marks that a config was present, so the fallback below runs only when
                    // apiConfig is null.
                    object = Unit.INSTANCE;
                }

                if (object == null) {
                    // With no config at all, the user goes straight to the main screen.
                    openMainScreen();
                }
            }
        };
        // The same listener is given to the direct AppOpenAd load and to AdManager2's own loader,
        // so both paths end in one routing decision.
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this, adsLoadedListener);
        AdRequest adRequest = new AdRequest.Builder().build();


        AdManager myAdsClass = AdManager.INSTANCE;
        Object obj = null;
        ApiConfigModel configModel = AdManager2.apiConfig;
        if (configModel != null) {
            // A direct request needs a non-blank openAd1 and oStatus true; otherwise AdManager2's
            // loader is used instead.
            if (!(configModel.getOpenAd1() == null || StringsKt.isBlank(configModel.getOpenAd1())) && configModel.getOpenAd1() != null && configModel.getOpenAd1().length() > 0 && configModel.getOStatus()) {
                ApiConfigModel configModelValue2 = AdManager2.apiConfig;
                if (configModelValue2 != null) {
                    String adId1 = configModelValue2.getOpenAd1();
                    if (adId1 != null) {
                        // Portrait orientation is requested, and the load result goes to
                        // appOpenLoadCallback, which holds adsLoadedListener.
                        AppOpenAd.load(this, adId1, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
                        StringBuilder sb = new StringBuilder().append("onAdOpenAppReq : ");
                        String adTitle = AdManager.defaultAdTitle;
                        // Logs the request using AdManager.defaultAdTitle.
                        ErrorLogger.logError(sb, adTitle, " - Open App - Request", "MyAdsClass", adTitle, " - Open App - Request");
                        obj = Unit.INSTANCE;
                    }
                }
            } else {
                companion.loadOpenAd(this, adsLoadedListener);
                obj = Unit.INSTANCE;
            }
        }

        // obj stays null when AdManager2.apiConfig is null or the reread id is null, and then
        // routing happens at once without any ad.
        if (obj == null) {
            adsLoadedListener.onFailed();
        }
    }

    /**
     * Starts the device screen and finishes this activity, so pressing back there does not return
     * to the splash.
     */
    public final void openMainScreen() {
        Intent intent = new Intent(appContext, AndroidDeviceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
