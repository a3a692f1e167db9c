// Stand-in for the Volcengine upload SDK's utility switches; there is no native part, so this only records
// the flag.
package com.ss.bduploader;

public class BDUploadUtil {

    public static volatile boolean sEnableNativeLog;

    public static void setEnableNativeLog(boolean enable) {
        sEnableNativeLog = enable;
    }
}
