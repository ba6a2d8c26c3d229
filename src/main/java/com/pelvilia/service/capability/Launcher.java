/*
 * Starts, lists, queries and closes apps on the TV. Launch calls hand a LaunchSession to their
 * AppLaunchListener, and that session is what closeApp, getAppState and subscribeAppState take
 * back, so callers must keep it. The get methods answer once through their listener, while the
 * subscribe methods return a ServiceSubscription for repeated results.
 */
package com.pelvilia.service.capability;

import com.pelvilia.core.AppInfo;
import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.ServiceSubscription;
import com.pelvilia.service.sessions.LaunchSession;

import java.util.List;

public interface Launcher extends CapabilityMethods {
    Launcher getLauncher();

    CapabilityPriorityLevel getLauncherCapabilityLevel();

    void launchApp(String appId, AppLaunchListener listener);

    void launchAppWithInfo(AppInfo appInfo, AppLaunchListener listener);

    void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener);

    void launchBrowser(String url, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    /**
     * startTime is a float, unlike the long position that MediaControl.seek takes.
     */
    void launchYouTube(String contentId, float startTime, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchHulu(String contentId, AppLaunchListener listener);

    void launchDisney(String contentId, AppLaunchListener listener);

    void launchSling(String contentId, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);

    void closeApp(LaunchSession launchSession, ResponseListener<Object> listener);

    void getAppList(AppListListener listener);

    void getAppLaunchList(AppListListener listener);

    void getRunningApp(AppInfoListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);

    void getAppState(LaunchSession launchSession, AppStateListener listener);

    ServiceSubscription<AppStateListener> subscribeAppState(LaunchSession launchSession, AppStateListener listener);

    /**
     * These listener interfaces only fix ResponseListener's type argument, so implementations
     * receive typed onSuccess values, such as a List of AppInfo or a LaunchSession, without casts.
     */
    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    interface AppStateListener extends ResponseListener<Object> {
    }
}
