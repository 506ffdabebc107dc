/*
 * Keeps one stack of running activities, created together with the singleton in getAppManager, so
 * every use must go through that method. Only getAppManager is synchronized; the stack methods are
 * not.
 */
package com.wellero.sszz.mywalkman.app;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Stack of the running activities. BaseActivity and BaseActivityNoSwipe add themselves in
 * onCreate and remove themselves in onDestroy.
 */
public class AppManager {
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<>();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by equality; an activity that isn't on the stack leaves it unchanged, so
        // removing after finishActivity does nothing.
        activityStack.remove(activity);
    }

    /**
     * The activity added last, or null when none is running.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // isFinishing skips activities that are already finishing, so finish is not called on
            // them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every running activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Removal goes through the iterator, because removing from the stack directly during the
        // loop would break the iteration.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is emptied after the loop; each later removeActivity from onDestroy then finds
        // nothing to remove.
        activityStack.clear();
    }

    public void AppExit() {
        finishAllActivity();
    }
}
