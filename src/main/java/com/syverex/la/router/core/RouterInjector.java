/*
 * Fills a target's routed fields from a Bundle. It loads a generated class named after the
 * target's class plus ___ParamMemberInjector, builds it with its no-arg constructor, and calls
 * setParamFromBundle when it is a ParamInjector.
 */
package com.syverex.la.router.core;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;

public class RouterInjector {
    /**
     * Shared parser that ParamInjector.getJsonParser falls back to.
     */
    static JsonParser jsonParser;

    public static void inject(Object target, Bundle bundle){
        String name = target.getClass().getName()+"___ParamMemberInjector";
        Object obj=null;
        try {
            // A missing injector class means the target has no routed fields, so it is skipped
            // silently.
            obj= Class.forName(name).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (obj!=null && (obj instanceof ParamInjector)){
            ((ParamInjector) obj).setParamFromBundle(target,bundle);
        }
    }
}
