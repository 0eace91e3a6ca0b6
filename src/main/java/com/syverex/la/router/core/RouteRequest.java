/*
 * Mutable route request: of sets the path, withAnim sets both transitions (0 until set), and build
 * returns a PostcardBuilder already primed by applyRequest.
 */
package com.syverex.la.router.core;

/**
 * @Module 路由请求实体
 */
public class RouteRequest {
    public String path;
    public int enterAnim;
    public int exitAnim;

    public static RouteRequest of(String path) {
        RouteRequest request = new RouteRequest();
        request.path = path;
        return request;
    }

    /**
     * Returns the same request for chaining.
     */
    public RouteRequest withAnim(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }



    public PostcardBuilder build() {
        PostcardBuilder builder = new PostcardBuilder();
        builder.applyRequest(this);
        return builder;

    }
}
