// Stand-in for the Volcengine upload SDK's helper that turns option maps into JSON.
package com.ss.bduploader.util;

import com.google.gson.Gson;

import java.util.Map;

public class Utils {

    public static String mapToString(Map<String, Object> map) {
        return new Gson().toJson(map);
    }
}
