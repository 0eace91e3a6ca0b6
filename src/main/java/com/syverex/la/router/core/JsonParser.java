package com.syverex.la.router.core;

/**
 * @Module json解析器
 * <p>
 * 如果项目想要支持Obj类型的路由参数，就需要实现这个接口
 */
public interface JsonParser {
}
