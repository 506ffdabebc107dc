/*
 * Hands out one EventBus per Activity from a static pool, creating each bus the first time it is
 * asked for. A lifecycle callback registered on the activity's Application removes the entry when
 * the activity is destroyed, so a new instance of that activity gets a fresh bus. The pool has
 * weak keys, so an activity that is garbage-collected also loses its entry. Lookups and removals
 * lock on the same class object.
 */
package com.wellero.sszz.mywalkman.eventbus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One EventBus per activity: the fragments of an activity talk over it, and it is dropped when
 * the activity is destroyed. Without an activity the default bus is used.
 */
public class EventBusActivityScope {
    private static final Map<Activity, EventBus> sActivityEventBusScopePool = new WeakHashMap<>();
    private static Application sApplication;

    public static synchronized EventBus getDefault(Activity activity) {
        // A null activity falls back to the process-wide default bus, which this class never
        // removes.
        if (activity == null) {
            return EventBus.getDefault();
        }
        // Registers the callback once for each Application object; without this check, every call
        // would add another callback.
        if (sApplication != activity.getApplication()) {
            sApplication = activity.getApplication();
            sApplication.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        }
        EventBus eventBus = sActivityEventBusScopePool.get(activity);
        if (eventBus == null) {
            eventBus = new EventBus();
            sActivityEventBusScopePool.put(activity, eventBus);
        }
        return eventBus;
    }

    private static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Uses the same lock as the synchronized static getDefault, so a removal cannot
            // interleave with a lookup or insert.
            synchronized (EventBusActivityScope.class) {
                sActivityEventBusScopePool.remove(activity);
            }
        }
    }
}
