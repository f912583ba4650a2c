/*
 * Holds a single process-wide list of open screens, plus a current screen that is only what the
 * last setCurrentActivity call stored. Callers add and remove screens. finishAllActivity closes
 * every listed screen and empties the list, but it does not touch currentActivity.
 */
package com.dratatra.ssqd.base.manger;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open screen, so that all of them can be finished at once (log out, exit).
 */
public class ActivityContainer {

    private static final ActivityContainer INSTANCE = new ActivityContainer();

    private final List<Activity> activities = new ArrayList<>();

    private Activity currentActivity;

    private ActivityContainer() {
    }

    public static ActivityContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps a screen from being listed twice, so one removeActivity call
        // takes it out fully.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates a copy, so a removeActivity call made while a screen finishes cannot change the
        // list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
