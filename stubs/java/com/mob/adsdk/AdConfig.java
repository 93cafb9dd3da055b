// Stand-in for the Mob ad SDK (com.mob.adsdk), under readable names: the start-up settings of the
// SDK, made with AdConfig.Builder.
package com.mob.adsdk;

/**
 * Immutable start-up settings: build() copies the Builder's current values, so later Builder calls
 * do not change a config that is already built.
 */
public class AdConfig {
    private final String appId;
    private final String channel;
    private final boolean debug;
    private final boolean multiProcess;

    private AdConfig(Builder builder) {
        appId = builder.appId;
        channel = builder.channel;
        debug = builder.debug;
        multiProcess = builder.multiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private String channel;
        private boolean debug;
        private boolean multiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * May be null.
         */
        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder multiProcess(boolean multiProcess) {
            this.multiProcess = multiProcess;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
