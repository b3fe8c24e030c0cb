/*
 * Stand-in for the union SDK's missing-order callback.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo result);

    void onFailure(String errMsg);
}
