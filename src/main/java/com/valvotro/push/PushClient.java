package com.valvotro.push;

/**
 * What the Getui service last told about this device: its service pid, client id and online state.
 */
public class PushClient {

    private int servicePid;
    private String clientId;
    private boolean online;

    public void setServicePid(int servicePid) {
        this.servicePid = servicePid;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOnlineState(boolean online) {
        this.online = online;
    }
}
