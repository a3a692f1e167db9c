// Stand-in for Umeng analytics' MobclickAgent: records each call in CALLS (for tests) and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {

    /**
     * e.g. "onPageStart LoginFragment", "onEvent click save image".
     */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    public static void onPageStart(String page) {
        CALLS.add("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        CALLS.add("onPageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label) {
        CALLS.add("onEvent " + eventId + " " + label);
    }
}
