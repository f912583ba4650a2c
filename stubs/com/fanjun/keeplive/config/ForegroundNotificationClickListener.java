// Stand-in for KeepLive (com.fanjun.keeplive): called when the foreground notification is clicked.
package com.fanjun.keeplive.config;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener {
    void foregroundNotificationClick(Context context, Intent intent);
}
