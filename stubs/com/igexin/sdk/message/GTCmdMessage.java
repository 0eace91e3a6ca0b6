// Stand-in for Getui's command result (com.igexin.sdk.message.GTCmdMessage), such as the answer
// to bindAlias.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
