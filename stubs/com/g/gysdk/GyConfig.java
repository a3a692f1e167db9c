// Stand-in for the one-click login SDK (com.g.gysdk): the init settings, built with with(context).
package com.g.gysdk;

import android.content.Context;

public class GyConfig {

    final Context context;
    final String channel;
    final GyCallBack callBack;

    private GyConfig(Builder builder) {
        context = builder.context;
        channel = builder.channel;
        callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String channel;
        private GyCallBack callBack;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Answers init.
         */
        public Builder callBack(GyCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GyConfig build() {
            return new GyConfig(this);
        }
    }
}
