// Stand-in for OpenInstall Configuration.
package com.fm.openinstall;

public class Configuration {
    public static class Builder {
        /**
         * The flag is ignored here, while OpenInstall's builder keeps it to turn on ad-platform
         * attribution.
         */
        public Builder adEnabled(boolean enabled) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
