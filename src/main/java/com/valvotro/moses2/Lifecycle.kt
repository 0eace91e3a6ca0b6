/*
 * Components receive the MosesContext through attach and begin work in start.
 */
package com.valvotro.moses2

/**
 * 生命周期
 */
interface Lifecycle {

    /**
     * 绑定[MosesContext]，到时候可以从[MosesContext]中获取各个组件并使用
     */
    fun attach(mosesContext: MosesContext)
    fun start()

}
