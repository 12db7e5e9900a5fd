package com.yy.pushsvc.template;

import android.view.View;

/** A template's view as YYPushCustomViewUtil built it. */
public class ViewEntity {
    public View mView;

    public ViewEntity(View view) {
        mView = view;
    }
}
