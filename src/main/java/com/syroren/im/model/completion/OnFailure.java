/*
 * Callback interface that receives the Error when an operation fails.
 */
package com.syroren.im.model.completion;

import com.syroren.im.Error;

public interface OnFailure {
    void onFailure(Error error);
}
