/*
 * Stand-in for the maker's ad library (com.bfy.adlibrary): the splash ad's callbacks.
 */
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isCache);

    void skipNextPager();

    void OnClick();

    void OnError(boolean isCache, String msg, int type);
}
