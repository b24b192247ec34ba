package com.zenrotor.mall.old.MyUtils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Two separate stacks of screens. getInstance() with addActivity/exit keeps the first one,
 * getInstance2() with addActivity2/exit2 the second. exit finishes every screen still held.
 * Screens are held weakly, so ones that were destroyed meanwhile are simply skipped.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private static final ActivityManager instance2 = new ActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    public static ActivityManager getInstance2() {
        return instance2;
    }

    public void addActivity(Activity activity) {
        instance.add(activity);
    }

    public void addActivity2(Activity activity) {
        instance2.add(activity);
    }

    public void exit() {
        instance.finishAll();
    }

    public void exit2() {
        instance2.finishAll();
    }

    private synchronized void add(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    private synchronized void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
