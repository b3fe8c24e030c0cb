/*
 * Stand-in for the union SDK's sign-in callback.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo uInfo);

    void onFailure(String errMsg);
}
