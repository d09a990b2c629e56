/*
 * Lists the kinds of operation the external payment app can be asked to perform.
 */
package com.belmevia.BccPay;

public enum OperationType {
    PAYMENT,
    REFUND,
    REVERSAL,
    CLOSE_DAY,
    OPERATIONS_LIST,
    GET_INTERMEDIATE_REPORT,
    UPDATE_TERMINAL_KEYS,
    SIGN_IN_APPLICATION
}
