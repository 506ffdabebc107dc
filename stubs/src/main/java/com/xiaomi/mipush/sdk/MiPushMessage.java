// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served by the registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A pushed message: id, topic or alias it was sent to, title, content (description), whether it
 * was a pass-through message, and the extra key/value map.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String messageId;
    private String topic;
    private String alias;
    private String title;
    private String content;
    private String description;
    private int passThrough;
    private boolean notified;
    private HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** 1 for a pass-through message, 0 for a notification. */
    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? new HashMap<String, String>() : new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},passThrough={" + passThrough + "},alias={" + alias
                + "},topic={" + topic + "},content={" + content + "},description={" + description
                + "},title={" + title + "},isNotified={" + notified + "},extra={" + extra + "}";
    }
}
