// Stand-in for Umeng's UMConfigure: records each call in CALLS (for tests) and starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * e.g. "preInit <appKey> <channel>", "init <appKey> <channel> <deviceType>".
     */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit " + appKey + " " + channel);
    }

    /**
     * Only records the call; Umeng's init starts the SDK. pushSecret is ignored.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        CALLS.add("init " + appKey + " " + channel + " " + deviceType);
    }
}
