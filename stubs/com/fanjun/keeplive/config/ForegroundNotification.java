// Stand-in for KeepLive (com.fanjun.keeplive): the foreground notification's text, icon and click
// listener, set by chained calls.
package com.fanjun.keeplive.config;

public class ForegroundNotification {
    private String title = "";
    private String description = "";
    private int iconRes;
    private ForegroundNotificationClickListener foregroundNotificationClickListener;

    private ForegroundNotification() {
    }

    public static ForegroundNotification ini() {
        return new ForegroundNotification();
    }

    public ForegroundNotification title(String title) {
        this.title = title;
        return this;
    }

    public ForegroundNotification description(String description) {
        this.description = description;
        return this;
    }

    public ForegroundNotification icon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ForegroundNotification foregroundNotificationClickListener(
            ForegroundNotificationClickListener listener) {
        this.foregroundNotificationClickListener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ForegroundNotificationClickListener getForegroundNotificationClickListener() {
        return foregroundNotificationClickListener;
    }
}
