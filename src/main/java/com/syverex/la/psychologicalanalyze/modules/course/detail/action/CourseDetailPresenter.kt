/*
 * Holds a course's purchase details, with defaults for missing values, and pushes the buy count,
 * title and purchase state to the view each time they are updated.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

import com.syverex.la.coursedetails.CourseDetailsRepository
import com.syverex.la.framework.helper.UserSession as UserHelper
import java.lang.ref.SoftReference

class CourseDetailPresenter(view: PsyCourseActionCallbacks.BuyCallbacks) {
    private val viewRef: SoftReference<PsyCourseActionCallbacks.BuyCallbacks> = SoftReference(view)
    private val mRepo by lazy { CourseDetailsRepository() }
    private val mUserId by lazy {
        UserHelper
                .getInstance()
                .getUserId()
    }

    private var buyCount = "0"
    private var purchaseState = "unPurchased"
    private var title = ""
    private var extra = ""

    fun updateDetail(buyCount: String?, title: String?, orderId: String? ,state: String?) {
        // A null state becomes "unPurchased", the same default as the field.
        this.purchaseState = state ?: "unPurchased"
        this.buyCount = buyCount ?: "0"
        this.title = title ?: ""
        // The order id is kept in extra but is not passed to the view.
        this.extra = orderId ?: ""
        this.viewRef.get()?.updateBuyState(this.buyCount, this.title, this.purchaseState);
    }
}
