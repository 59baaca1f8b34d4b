// Stand-in for Helpshift's install options (the real Helpshift SDK can't be had here): the font
// and notification icons the support desk would use; a stand-in desk shows none of them.
package com.helpshift;

public class InstallConfig {

    public static class Builder {

        public Builder setFont(String font) {
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            return this;
        }

        public Builder setLargeNotificationIcon(int largeNotificationIcon) {
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig();
        }
    }
}
