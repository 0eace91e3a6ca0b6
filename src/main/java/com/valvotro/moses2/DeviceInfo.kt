/*
 * Read-only properties only; the implementation decides where each value comes from.
 */
package com.valvotro.moses2

/**
 * 系统的各种状态信息，事件生成时从这里读取
 */
interface DeviceInfo {
    val brand: String
    val platform: String
    val platformVersion: String
    val mosesVersion: String
    val model: String
    val appVersion: String
    val phoneNumber: String
    val imei: String
    val imsi: String
    val resolution: String
    val language: String
    val carrier: String
    val deviceId: String
    /**
     * LiveTrackerProvider reads this once per tracker as the play's begin time.
     */
    val timestamp: Long
    val userId: String
    val channel: String
}
