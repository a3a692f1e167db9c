// Stand-in for Umeng analytics' MobclickAgent: takes the calls and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Empty here, unlike Umeng, which records page statistics.
     */
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
