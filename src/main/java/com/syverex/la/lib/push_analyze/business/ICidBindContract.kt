/*
 * Declares the model contract through which CidBindManager hands over both ids for binding.
 */
package com.syverex.la.lib.push_analyze.business

interface ICidBindContract {
    interface IPushCidBindModel {
        fun bind(pushId: String?, cid: String?)
    }
}
