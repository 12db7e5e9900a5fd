/*
 * Delegates YY push registration to YYTokenLoginHttp and returns true no matter how that call
 * turns out.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.yy.pushsvc.services.report.YYTokenLoginHttp;

public class RegisterYYPush implements IRegister {

	public static final String TAG = "RegisterYYPush";
	@Override
	public boolean register(Context context, Object... args) {
		YYTokenLoginHttp.getinstance().registerYYPush(context);
		return true;
	}
}
