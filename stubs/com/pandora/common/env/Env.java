// Stand-in for the Volcengine SDK environment: init only keeps the app's config.
package com.pandora.common.env;

import com.pandora.common.env.config.Config;

public class Env {

    private static volatile Config sConfig;

    public static void init(Config config) {
        sConfig = config;
    }
}
