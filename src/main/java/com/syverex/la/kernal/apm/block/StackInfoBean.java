package com.syverex.la.kernal.apm.block;

/**
 * One stack sample of a block that BlockInfoCallback.deliver hands on. No file declared it and no
 * caller reads its members.
 */
public class StackInfoBean {
}
