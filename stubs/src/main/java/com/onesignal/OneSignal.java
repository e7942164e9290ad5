// Stand-in for com.onesignal.OneSignal (OneSignal SDK 5: its runtime closure, Firebase Messaging
// and WorkManager, cannot run here, and it would call OneSignal's servers): records the app id it
// is started with; no push service is reached.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    public static final DebugSettings Debug = new DebugSettings();

    private static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
        if (Debug.logLevel.compareTo(LogLevel.INFO) >= 0) Log.i("OneSignal", "started with app id " + appId);
    }

    /** The app id given to initWithContext, or null before it. */
    public static String getAppId() {
        return appId;
    }

    public static final class DebugSettings {
        private LogLevel logLevel = LogLevel.WARN;

        public LogLevel getLogLevel() {
            return logLevel;
        }

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }
}
