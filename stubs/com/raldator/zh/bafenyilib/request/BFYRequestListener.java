/*
 * Stand-in for the maker's framework (com.raldator.zh.bafenyilib): the config server's callbacks.
 */
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {
    interface TimeStampResult {
        void onResult(boolean isSuccess, String timestamp);
    }

    interface GetParamsResult {
        void onResult(boolean isSuccess);
    }
}
