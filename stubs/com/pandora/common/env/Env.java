// Stand-in for the Volcengine SDK environment: init takes the app's config and needs nothing from it.
package com.pandora.common.env;

import com.pandora.common.env.config.Config;

public class Env {

    public static void init(Config config) {
    }
}
