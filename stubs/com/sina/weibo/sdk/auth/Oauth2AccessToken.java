// Stand-in for the Weibo SDK's access token (com.sina.weibo.sdk.auth.Oauth2AccessToken).
// The project reads and writes it through getToken() and the obfuscated accessors: a() uid,
// b() token, c() refresh token, d() expiry time in ms, with the setters a(String), b(String),
// c(String), a(long).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    /** Reads a sign-in result bundle: uid, access_token, refresh_token, expires_in (seconds). */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        return fill(new Oauth2AccessToken(), values);
    }

    protected static <T extends Oauth2AccessToken> T fill(T target, Bundle values) {
        if (values == null) {
            return null;
        }
        target.a(values.getString("uid", ""));
        target.b(values.getString("access_token", ""));
        target.c(values.getString("refresh_token", ""));
        String expiresIn = values.getString("expires_in");
        if (expiresIn != null && !expiresIn.isEmpty()) {
            try {
                target.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
            } catch (NumberFormatException ignored) {
                // an unreadable lifetime leaves the token without expiry time
            }
        }
        return target;
    }

    public String getToken() {
        return token;
    }

    public String a() {
        return uid;
    }

    public String b() {
        return token;
    }

    public String c() {
        return refreshToken;
    }

    public long d() {
        return expiresTime;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public void b(String token) {
        this.token = token;
    }

    public void c(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
