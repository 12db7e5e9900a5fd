/*
 * Wraps an Android Handler so tasks can be posted to another thread, or run inline when no handler
 * is set. The handler comes from a provider: either one bound to a given Looper or one that starts
 * a new named HandlerThread.
 */
package com.yy.spidercrab.model;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yy.spidercrab.SCLog;

public final class DispatchQueue {

	public final Handler handler;
    /**
     * Created at class load, which starts the sclog_callBack thread.
     */
    public static final DispatchQueue callbackQueue = new DispatchQueue(new ThreadHandlerProvider("sclog_callBack"));

	public DispatchQueue() {
		handler = null;
	}

	public interface HandlerProvider {
		Handler getHandler();
	}

	public static class LooperHandlerProvider implements HandlerProvider {
		public final Handler handler;

		public LooperHandlerProvider(@NonNull Looper looper) {
			this.handler = new Handler(looper);
		}

		@Override
		public Handler getHandler() {
			return handler;
		}
	}

	public static class ThreadHandlerProvider implements HandlerProvider {
		public final String threadName;

		public ThreadHandlerProvider(String threadName) {
			this.threadName = threadName;
		}

		@Override
		public Handler getHandler() {
			// Each call starts another thread, so calling getHandler twice gives two threads.
			HandlerThread thread = new HandlerThread(threadName);
			thread.start();
			return new Handler(thread.getLooper());
		}
	}


	public DispatchQueue(HandlerProvider provider) {
		this.handler = provider.getHandler();
	}

	/**
	 * async execute a task, or run it directly when there is no handler
	 */
	public void post(@NonNull final Runnable task) {
		// Without a handler the task runs synchronously on the caller's thread.
		if (this.handler == null) {
			SCLog.info("sclog", "DispatchQueue | async: runnable, run");
			task.run();
		} else {
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					task.run();
				}
			});
		}
	}


	public Handler getHandler() {
		return handler;
	}
}
