/*
 * Stand-in for the union SDK's payment callback.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo result);

    void onFailure(String errMsg);

    void onCancel();
}
