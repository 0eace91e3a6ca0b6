// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: a refresh
// header (obfuscated name `a.g`, implemented by the project's HoneyBeeRefreshHeader).
package com.scwang.smartrefresh.layout.a;

public interface g extends h {
}
