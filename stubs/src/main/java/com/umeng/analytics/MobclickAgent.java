// Stand-in for Umeng analytics (com.umeng.analytics, not served by the registry): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Analytics calls do nothing here.
 */
public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onKillProcess(Context context) {
    }
}
