package com.telletra.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity栈管理. The base activities add themselves when created and remove themselves when
 * destroyed, so the list holds the activities that are alive.
 */
public class AppActivityTaskManager {

    private static final List<Activity> activityStack = new ArrayList<>();
    private static AppActivityTaskManager instance;

    private AppActivityTaskManager() {
    }

    public static AppActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new AppActivityTaskManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的Activity. Every live activity of exactly that class is finished and dropped from
     * the list.
     */
    public static void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
