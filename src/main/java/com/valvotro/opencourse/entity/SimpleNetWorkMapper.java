/*
 * Network mapper whose getData returns null on every call.
 */
package com.valvotro.opencourse.entity;

/**
 * 无data返回值到底层业务的简单Mapper
 */
public class SimpleNetWorkMapper extends BaseNetWorkMapper {
    @Override
    public Object getData() {
        return null;
    }
}
