/*
 * Contract for running protocol requests with a callback type chosen by the caller and for passing
 * activity results back to them. A request can be run, or a descriptor can be run directly with
 * raw parameter text; an unsupported request throws NotSupportProtocolException.
 */
package com.syverex.la.lib.dispatch;

import android.content.Intent;

import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.result.ProtocolDescriptor;
import com.syverex.la.lib.dispatch.result.ProtocolResult;

public interface Dispatcher<CB> {

    /**
     * 处理回调
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 执行指令
     */
    <T> ProtocolResult<T> execute(ProtocolRequest request, CB callback)
            throws NotSupportProtocolException;

    /**
     * 执行指令 并指定参数
     */
    <T> ProtocolResult<T> execute(ProtocolDescriptor descriptor, CB callback, String params);
}
