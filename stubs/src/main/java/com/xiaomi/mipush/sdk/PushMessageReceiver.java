// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served by the registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Receiver of push broadcasts. A delivered broadcast becomes a callback:
 * <ul>
 * <li>{@link #ACTION_RECEIVE_MESSAGE}: {@link #onReceivePassThroughMessage} when the message is a
 * pass-through one, otherwise the notification was clicked: {@link #onNotificationMessageClicked};</li>
 * <li>{@link #ACTION_MESSAGE_ARRIVED}: {@link #onNotificationMessageArrived};</li>
 * <li>{@link #ACTION_ERROR}: {@link #onCommandResult}, and also {@link #onReceiveRegisterResult}
 * for the "register" command.</li>
 * </ul>
 * The message is the Serializable extra {@link #KEY_MESSAGE} when present; otherwise it is built
 * from the extras: message_id, topic, alias, title, content, description, pass_through (int), a
 * Bundle "extra" for the key/value map, or else every other String extra goes into that map.
 * Command results come from the extras KEY_COMMAND (a MiPushCommandMessage) or command,
 * result_code (long), reason.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";
    public static final String COMMAND_REGISTER = "register";

    private static final String[] MESSAGE_KEYS = {"message_id", "topic", "alias", "title", "content",
            "description", "pass_through", "extra", KEY_MESSAGE};

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_ERROR.equals(action)) {
            MiPushCommandMessage command = commandFrom(intent);
            onCommandResult(context, command);
            if (COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            return;
        }
        MiPushMessage message = messageFrom(intent);
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            message.setNotified(true);
            onNotificationMessageArrived(context, message);
        } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (message.getPassThrough() == 1) {
                onReceivePassThroughMessage(context, message);
            } else {
                message.setNotified(true);
                onNotificationMessageClicked(context, message);
            }
        }
    }

    private static MiPushMessage messageFrom(Intent intent) {
        Serializable given = intent.getSerializableExtra(KEY_MESSAGE);
        if (given instanceof MiPushMessage) {
            return (MiPushMessage) given;
        }
        MiPushMessage message = new MiPushMessage();
        message.setMessageId(intent.getStringExtra("message_id"));
        message.setTopic(intent.getStringExtra("topic"));
        message.setAlias(intent.getStringExtra("alias"));
        message.setTitle(intent.getStringExtra("title"));
        message.setContent(intent.getStringExtra("content"));
        message.setDescription(intent.getStringExtra("description"));
        message.setPassThrough(intent.getIntExtra("pass_through", 0));
        Map<String, String> extra = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("extra");
        Bundle source = bundle != null ? bundle : intent.getExtras();
        if (source != null) {
            for (String key : source.keySet()) {
                Object value = source.get(key);
                if (value instanceof String && (bundle != null || !isMessageKey(key))) {
                    extra.put(key, (String) value);
                }
            }
        }
        message.setExtra(extra);
        return message;
    }

    private static boolean isMessageKey(String key) {
        for (String k : MESSAGE_KEYS) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static MiPushCommandMessage commandFrom(Intent intent) {
        Serializable given = intent.getSerializableExtra(KEY_COMMAND);
        if (given instanceof MiPushCommandMessage) {
            return (MiPushCommandMessage) given;
        }
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.setCommand(intent.getStringExtra("command"));
        command.setResultCode(intent.getLongExtra("result_code", 0));
        command.setReason(intent.getStringExtra("reason"));
        return command;
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
