/*
 * Callback that receives two result values when an operation succeeds.
 */
package com.syroren.im.model.completion;

public interface OnSuccessArgs<Arg1, Arg2> {
    void onSuccess(Arg1 arg1, Arg2 arg2);
}
