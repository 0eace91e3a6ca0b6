// Stand-in for xUtils 2's PreferencesCookieStore (library not served by a registry): an Apache
// HttpClient CookieStore whose cookies are kept in SharedPreferences, so a login survives a
// restart. Every instance reads and writes the same preferences file.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesCookieStore implements CookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";
    private static final String KEY_PREFIX = "cookie_";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<String, Cookie>();

    public PreferencesCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Date now = new Date();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith(KEY_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // This stub keeps each cookie as JSON text and removes any entry that does not parse.
            // xUtils 2 instead stores each cookie as a hex string of a serialized object, so
            // entries the library wrote are dropped here rather than loaded.
            Cookie cookie = decode((String) entry.getValue());
            if (cookie == null || cookie.isExpired(now)) {
                editor.remove(entry.getKey());
            } else {
                cookies.put(entry.getKey().substring(KEY_PREFIX.length()), cookie);
            }
        }
        editor.apply();
    }

    /** Stores the cookie, replacing one of the same name, domain and path; an expired one removes it. */
    @Override
    public void addCookie(Cookie cookie) {
        if (cookie == null) {
            return;
        }
        String key = cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
        if (cookie.isExpired(new Date())) {
            cookies.remove(key);
            prefs.edit().remove(KEY_PREFIX + key).apply();
        } else {
            cookies.put(key, cookie);
            prefs.edit().putString(KEY_PREFIX + key, encode(cookie)).apply();
        }
    }

    @Override
    public List<Cookie> getCookies() {
        return new ArrayList<Cookie>(cookies.values());
    }

    @Override
    public boolean clearExpired(Date date) {
        boolean removed = false;
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            if (entry.getValue().isExpired(date)) {
                cookies.remove(entry.getKey());
                editor.remove(KEY_PREFIX + entry.getKey());
                removed = true;
            }
        }
        editor.apply();
        return removed;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : cookies.keySet()) {
            editor.remove(KEY_PREFIX + key);
        }
        editor.apply();
        cookies.clear();
    }

    private static String encode(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.getName());
            json.put("value", cookie.getValue());
            json.put("domain", cookie.getDomain());
            json.put("path", cookie.getPath());
            json.put("secure", cookie.isSecure());
            json.put("version", cookie.getVersion());
            if (cookie.getExpiryDate() != null) {
                json.put("expiry", cookie.getExpiryDate().getTime());
            }
            if (cookie instanceof ClientCookie) {
                // The attributes as the server sent them decide whether the cookie also goes to
                // sub-domains and sub-paths.
                ClientCookie client = (ClientCookie) cookie;
                if (client.containsAttribute(ClientCookie.DOMAIN_ATTR)) {
                    json.put("domainAttr", client.getAttribute(ClientCookie.DOMAIN_ATTR));
                }
                if (client.containsAttribute(ClientCookie.PATH_ATTR)) {
                    json.put("pathAttr", client.getAttribute(ClientCookie.PATH_ATTR));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static Cookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value", null));
            cookie.setDomain(json.optString("domain", null));
            cookie.setPath(json.optString("path", null));
            cookie.setSecure(json.optBoolean("secure", false));
            cookie.setVersion(json.optInt("version", 0));
            if (json.has("expiry")) {
                cookie.setExpiryDate(new Date(json.getLong("expiry")));
            }
            if (json.has("domainAttr")) {
                cookie.setAttribute(ClientCookie.DOMAIN_ATTR, json.getString("domainAttr"));
            }
            if (json.has("pathAttr")) {
                cookie.setAttribute(ClientCookie.PATH_ATTR, json.getString("pathAttr"));
            }
            return cookie;
        } catch (JSONException e) {
            return null;
        }
    }
}
