/*
 * Keeps one process-wide notifier built from an application context and posts notifications on one
 * channel. On API 26 and later that channel is registered at low importance when the notifier is
 * first created. A caller updates a notification in place by reusing its id, which keys both the
 * pending intent and the posted notification.
 */
package com.wellero.sszz.mywalkman.utils.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.wellero.sszz.R;

/**
 * Posts the app's plain notifications (e.g. upload progress).
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "mywalkman_default";
    /**
     * Created lazily by the synchronized getInstance; only the context from the first call is ever
     * used.
     */
    private static NotificationUtil instance;
    private final Context mContext;
    private final NotificationManager mManager;

    private NotificationUtil(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // activity that was passed in.
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationUtil(context);
        }
        return instance;
    }

    /**
     * Shows (or replaces, for the same id) a notification with the text; a tap opens intent.
     */
    public void showNotify(int id, String text, Intent intent) {
        // FLAG_UPDATE_CURRENT lets a repeat call with the same id put the new intent's extras into
        // the existing pending intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The id doubles as the request code, so different ids get separate pending intents
        // instead of sharing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, id, intent, flags);
        // setOnlyAlertOnce keeps updates to an id already on screen from alerting again;
        // auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        mManager.notify(id, builder.build());
    }
}
