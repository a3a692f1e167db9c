// Stand-in for the Volcengine SDK environment config: the app's identity, built with Builder (this
// stand-in keeps none of it).
package com.pandora.common.env.config;

import android.content.Context;

public class Config {

    public static class Builder {

        public Builder setApplicationContext(Context context) {
            return this;
        }

        public Builder setAppID(String appID) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
