/*
 * Holds an online URL and an offline URL as a pair.
 */
package com.valvotro.push.entity;

public class CommonEvn {

    public String url_offline;
    public String url;
    public CommonEvn(){
    }
    public CommonEvn(String url_offline, String url) {
        this.url_offline = url_offline;
        this.url = url;
    }
}
