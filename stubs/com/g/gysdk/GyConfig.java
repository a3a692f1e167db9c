// Stand-in for the one-click login SDK (com.g.gysdk): the init settings, built with with(context).
package com.g.gysdk;

import android.content.Context;

public class GyConfig {

    final GyCallBack callBack;

    private GyConfig(Builder builder) {
        callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private GyCallBack callBack;

        public Builder channel(String channel) {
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
