/*
 * Stand-in for the union SDK's payment result. The billing stand-in never pays, so none is made.
 */
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
