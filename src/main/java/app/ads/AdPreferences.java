/*
 * Wraps the private SharedPreferences file "power_bomb" and exposes typed getters and setters;
 * each setter commits synchronously before returning.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AdPreferences(Context context) {
        prefs = context.getSharedPreferences("power_bomb", Context.MODE_PRIVATE);
        // One editor is created here and shared by every setter for the object's lifetime.
        editor = prefs.edit();
    }


    public long getRewardTime() {
        // 0 means no reward time was stored, and DeviceUtils.isRewardExpired treats 0 as expired.
        return prefs.getLong("KEY_REWARD_TIME", 0L);
    }

    public String getRemoteConfig() {
        return prefs.getString("KEY_REMOTE_CONFIG", "");
    }


    public void setAdCount(int count) {
        editor.putInt("KEY_FOR_COUNT", count);
        editor.commit();
    }

    public void setRewardTime(long time) {
        editor.putLong("KEY_REWARD_TIME", time);
        editor.commit();
    }

}
