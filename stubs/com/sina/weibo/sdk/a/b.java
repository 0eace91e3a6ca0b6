// Stand-in for the Weibo SDK's access token under the obfuscated name com.sina.weibo.sdk.a.b
// (= auth.Oauth2AccessToken; static a(Bundle) = parseAccessToken).
package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class b extends Oauth2AccessToken {

    public static b a(Bundle values) {
        return fill(new b(), values);
    }
}
