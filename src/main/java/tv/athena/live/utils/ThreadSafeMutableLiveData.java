/*
 * Lets observer registration, observer removal and setValue be called from any thread. On the main
 * thread, calls go straight to MutableLiveData. Otherwise, observer changes are reposted to a
 * main-looper Handler and setValue becomes postValue. As with postValue, an off-main setValue is
 * applied later, so a read straight after it may still return the old value.
 */
package tv.athena.live.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import live.platform.sdk.util.ThreadUtils;

/**
 * @ClassName: ThreadSafeMutableLiveData
 * 可以在子线程执行postValue和setValue操作
 */
public class ThreadSafeMutableLiveData<T> extends MutableLiveData {
    public Handler mainHandler;
    public final Object lock = new Object();
    /**
     * The handler is created on first use inside the lock. The second null check stops two threads
     * from both creating one.
     */
    public final Handler getHandler(){
        if(mainHandler == null){
            synchronized (lock){
                if(mainHandler == null){
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    @Override
    public void observeForever(@NonNull Observer observer) {
        if(ThreadUtils.isMainThread()){
            super.observeForever(observer);
        }else{
            // The posted lambda calls this method again on the main thread, so the main-thread
            // branch above then registers the observer.
            getHandler().post(()->observeForever(observer));
        }

    }

    @Override
    public void removeObserver(@NonNull Observer observer) {
        if(ThreadUtils.isMainThread()){
            super.removeObserver(observer);
        }else{
            getHandler().post(()->removeObserver(observer));
        }

    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        if(ThreadUtils.isMainThread()){
            super.removeObservers(owner);
        }else{
            getHandler().post(()->removeObservers(owner));
        }
    }


    @Override
    public void setValue(Object value) {
        if(ThreadUtils.isMainThread()){
            super.setValue(value);
        }else{
            // postValue hands the value to the main thread. If several values are posted before it
            // runs, only the last one is delivered.
            postValue(value);
        }

    }
}
