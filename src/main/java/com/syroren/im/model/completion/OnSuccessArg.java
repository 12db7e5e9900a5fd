/*
 * Callback that receives one result value when an operation succeeds.
 */
package com.syroren.im.model.completion;

public interface OnSuccessArg<Arg> {
    void onSuccess(Arg arg);
}
