/*
 * Stand-in for the union SDK's custom-data (remote config) callback.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String str);

    void onFail(String msg);
}
