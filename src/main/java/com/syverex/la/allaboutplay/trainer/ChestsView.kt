/*
 * Lets a presenter drive chest toasts, chest counts and quiz lists on a screen.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.framework.base.BaseContract

/**
 * 宝箱数量、趣味答题视图
 **/
interface ChestsView : BaseContract {
    fun showChestToast(num: Int)
    fun showQuizzes(quizzes: List<Quiz>)
    fun updateChestCount(num: Int)
    fun hideChests()
}
