/*
 * Declares a single callback method that receives an Intent.
 */
package com.yy.pushsvc.template;

import android.content.Intent;

public interface OnViewClickListener {
    void onViewClick(Intent intent);
}
