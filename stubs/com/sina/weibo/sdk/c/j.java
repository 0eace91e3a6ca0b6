// Stand-in for the Weibo SDK's helper class under its obfuscated name com.sina.weibo.sdk.c.j
// (= utils.Utility); a() gives a unique id for a shared object.
package com.sina.weibo.sdk.c;

import com.sina.weibo.sdk.utils.Utility;

public class j {

    public static String a() {
        return Utility.generateGUID();
    }
}
