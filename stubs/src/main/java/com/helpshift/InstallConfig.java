// Stand-in for Helpshift's install options (the real Helpshift SDK can't be had here): the font
// and notification icons the support desk would use.
package com.helpshift;

public class InstallConfig {

    private final String font;
    private final int notificationIcon;
    private final int largeNotificationIcon;

    private InstallConfig(Builder builder) {
        font = builder.font;
        notificationIcon = builder.notificationIcon;
        largeNotificationIcon = builder.largeNotificationIcon;
    }

    public static class Builder {

        private String font;
        private int notificationIcon;
        private int largeNotificationIcon;

        public Builder setFont(String font) {
            this.font = font;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setLargeNotificationIcon(int largeNotificationIcon) {
            this.largeNotificationIcon = largeNotificationIcon;
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig(this);
        }
    }
}
