/*
 * Keeps the app's settings in one private shared-preferences file, opened when the Application
 * object is created and exposed through static getters and setters. The static fields stay null
 * until onCreate has run, so every accessor depends on that order. Each setter commits
 * synchronously through the one shared editor.
 */
package dralario.fbreply.Utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lint's uncommitted-editor warning is suppressed because edit() in onCreate only stores the
 * editor; the setters commit later.
 */
@SuppressLint("CommitPrefEdits")
public class MyPreferenceManager extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static Boolean getAdstatus() {
        return preferences.getBoolean("adstatus", true);
    }

    /**
     * Defaults to 1, the starting value of the reply count that spaces out the appended promo
     * text.
     */
    public static int getCounter() {
        return preferences.getInt("counter", 1);
    }

    public static Boolean getDSwitchstatus() {
        return preferences.getBoolean("dswitchstatus", false);
    }

    public static Boolean getIntrostatus() {
        return preferences.getBoolean("introstatus", false);
    }

    /**
     * Empty string when unset; the reply service uses it as the fallback reply text.
     */
    public static String getMsg() {
        return preferences.getString("msg", "");
    }

    /**
     * Defaults to 50, so on a fresh install the 50th automatic reply is the first to carry the
     * promo text.
     */
    public static int getRandomCounter() {
        return preferences.getInt("randomCounter", 50);
    }

    public static Boolean getSwitchstatus() {
        return preferences.getBoolean("switchstatus", false);
    }

    public static String getUserMsg() {
        return preferences.getString("umsg", "");
    }



    public static void setAdstatus(Boolean status) {
        editor.putBoolean("adstatus", status).commit();
    }

    public static void setCounter(int counter) {
        editor.putInt("counter", counter).commit();
    }

    public static void setDSwitchstatus(Boolean status) {
        editor.putBoolean("dswitchstatus", status).commit();
    }

    public static void setIntrotatus(Boolean status) {
        editor.putBoolean("introstatus", status).commit();
    }

    public static void setMsg(String smsg) {
        editor.putString("msg", smsg).commit();
    }

    public static void setRandomCounter(int randomCounter) {
        editor.putInt("randomCounter", randomCounter).commit();
    }

    public static void setSwitchstatus(Boolean status) {
        editor.putBoolean("switchstatus", status).commit();
    }

    public static void setUserMsg(String umsg) {
        editor.putString("umsg", umsg).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = this.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
