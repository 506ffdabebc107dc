// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served by the registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Outcome of a push command (register, subscribe, set alias, ...): its name, result code (0 = ok)
 * and reason.
 */
public class MiPushCommandMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String command;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason + "}";
    }
}
