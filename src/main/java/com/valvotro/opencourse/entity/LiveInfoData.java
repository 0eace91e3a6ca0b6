/*
 * Live stream state: a status code, stream key, server host and the list of service providers. The
 * is… predicates read only liveStatus (1 waiting, 2 ready, 3 living, 4 ended) and ignore status.
 * isInException also requires the first provider to have streams.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class LiveInfoData extends SerializableMapper {
    private String streamKey = "";
    private long livingTime;
    private String serverHost = "";
    private int liveStatus;
    private int status;
    private ArrayList<LiveServiceEntity> liveServiceProviders;

    public String getServerHost() {
        return serverHost;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public long getLivingTime() {
        return livingTime;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<LiveServiceEntity> getLiveServiceProviders() {
        return liveServiceProviders;
    }

    private static final int STATUS_WAITING = 1;
    private static final int STATUS_READY = 2;
    private static final int STATUS_LIVING = 3;
    private static final int STATUS_ENDED = 4;


    public boolean isEnded() {
        return liveStatus == STATUS_ENDED;
    }

    public boolean isOnLive() {
        return liveStatus == STATUS_LIVING;
    }

    public boolean isReady() {
        return liveStatus == STATUS_READY;
    }

    public boolean isPreparing() {
        return liveStatus == STATUS_WAITING;
    }

    /**
     * Returns true when liveStatus is outside 1..4, or when the provider list is null or empty, or
     * when the first provider's stream list is null or empty. The short-circuit order checks for
     * null before calling isEmpty or get(0). Example: liveStatus 3 with one provider whose stream
     * list is empty returns true. Providers after the first are not inspected.
     */
    public boolean isInException() {
        return liveStatus < 1 || liveStatus > 4
                || getLiveServiceProviders() == null
                || getLiveServiceProviders().isEmpty()
                || getLiveServiceProviders().get(0).getLiveStreams() == null
                || getLiveServiceProviders().get(0).getLiveStreams().isEmpty();
    }
}
