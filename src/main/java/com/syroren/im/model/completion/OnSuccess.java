/*
 * Callback run with no value when an operation succeeds.
 */
package com.syroren.im.model.completion;

public interface OnSuccess {
    void onSuccess();
}
