/*
 * Callback for an operation that ends in success, failure with a message, or cancellation.
 */
package com.elbevex.user.utils;

public interface OnResponseListener {
    void onSuccess();

    void onFail(String msg);

    void onCancel();
}
