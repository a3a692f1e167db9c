// Stand-in for the Volcengine upload SDK's utility switches; there is no native part, so the flag does
// nothing.
package com.ss.bduploader;

public class BDUploadUtil {

    public static void setEnableNativeLog(boolean enable) {
    }
}
