package com.sydatra.mz;

/** Where the app runs: debug switches and the server's base URL. */
public interface EnvironmentProvider {
    EnvConfig getCurrentEnvConfig();

    class EnvConfig {
        private final boolean debug;
        private final boolean logEnabled;
        private final String baseUrl;

        public EnvConfig(boolean debug, boolean logEnabled, String baseUrl) {
            this.debug = debug;
            this.logEnabled = logEnabled;
            this.baseUrl = baseUrl;
        }

        public boolean isDebug() {
            return debug;
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }

        /** Empty when no server is set. */
        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
