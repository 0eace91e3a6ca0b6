package com.valvotro.opencourse.entity;

/**
 * Answer of the gateway's member.VideoAuthFacade.removeCachePhone (RemoveCachePhoneModule); its
 * caller reads only whether it succeeded.
 */
public class RemoveCachePhoneResp extends BaseNetWorkMapper {
    public Object data;

    @Override
    public Object getData() {
        return data;
    }
}
