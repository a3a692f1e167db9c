// Stand-in for the Volcengine SDK environment config: the app's identity, built with Builder.
package com.pandora.common.env.config;

import android.content.Context;

public class Config {

    private final Context mApplicationContext;
    private final String mAppID;
    private final String mAppName;
    private final String mAppVersion;
    private final String mAppChannel;

    private Config(Builder builder) {
        mApplicationContext = builder.mApplicationContext;
        mAppID = builder.mAppID;
        mAppName = builder.mAppName;
        mAppVersion = builder.mAppVersion;
        mAppChannel = builder.mAppChannel;
    }

    public static class Builder {
        private Context mApplicationContext;
        private String mAppID;
        private String mAppName;
        private String mAppVersion;
        private String mAppChannel;

        public Builder setApplicationContext(Context context) {
            mApplicationContext = context;
            return this;
        }

        public Builder setAppID(String appID) {
            mAppID = appID;
            return this;
        }

        public Builder setAppName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            mAppChannel = appChannel;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
