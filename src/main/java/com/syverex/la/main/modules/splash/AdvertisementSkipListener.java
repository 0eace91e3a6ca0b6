/*
 * Callback a host implements to learn that the splash advertisement was skipped or ended.
 */
package com.syverex.la.main.modules.splash;

public interface AdvertisementSkipListener {
    void skipAdvertisement();
}
