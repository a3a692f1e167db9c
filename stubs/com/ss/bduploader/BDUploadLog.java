// Stand-in for the Volcengine upload SDK's log switch: logs through android.util.Log once turned on.
package com.ss.bduploader;

import android.util.Log;

public class BDUploadLog {

    private static volatile boolean sEnabled;

    /**
     * A non-zero enable turns debug logging on; the level is not used.
     */
    public static void turnOn(int level, int enable) {
        sEnabled = enable != 0;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }
}
