/*
 * Stand-in for the maker's ad library (com.bfy.adlibrary): the full-screen video ad's callbacks.
 */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isCache, String msg, int type);
}
