// Stand-in for com.google.android.gms.measurement.internal.zzgd, an R8-renamed internal class of
// Play services measurement (not available here), written from app/util/CommonUtils.kt's calls:
// zzaA() gives the log, whose zzk(), zzj() and zzd() write info, warning and error lines.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzgd {
    private static final String TAG = "Measurement";

    private final Logs logs = new Logs();

    public Logs zzaA() {
        return logs;
    }

    public static final class Logs {
        private final Level info = new Level(Log.INFO);
        private final Level warning = new Level(Log.WARN);
        private final Level error = new Level(Log.ERROR);

        public Level zzk() {
            return info;
        }

        public Level zzj() {
            return warning;
        }

        public Level zzd() {
            return error;
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }
    }
}
