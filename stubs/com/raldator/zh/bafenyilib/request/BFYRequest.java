/*
 * Stand-in for the maker's framework (com.raldator.zh.bafenyilib): requests to its config server.
 * There is no such server here: the time stamp comes from the clock and the params are those
 * already in BFYConfig's cache, which is stamped with the time of the request.
 */
package com.raldator.zh.bafenyilib.request;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        listener.onResult(true, String.valueOf(System.currentTimeMillis() / 1000));
    }

    public static void getParams(String timestamp, String lastUpdateTime,
                                 BFYRequestListener.GetParamsResult listener) {
        BFYConfig.params().edit().putString("lastUpdateTime", timestamp).apply();
        listener.onResult(true);
    }
}
