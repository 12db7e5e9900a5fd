/*
 * Common contract for push-channel registrars, returning whether setup succeeded.
 */
package com.yy.pushsvc.register;

import android.content.Context;

public interface IRegister {
	public abstract boolean register(Context context, Object... args);
}
