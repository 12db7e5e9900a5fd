/*
 * Stand-in for the IM SDK's native Hydra transport (libhydra), which can't be had here: the JNI
 * functions that com.syroren.im._internal.HummerJNIProxy declares. There is no Hydra server to
 * connect to, so a login and each RPC answer "not connected" (code 503) through their completion
 * proxies; the other calls do nothing. ServiceChannel then falls back to the service channel.
 */
#include <jni.h>

#define NOT_CONNECTED 503
#define FN(name) JNICALL Java_com_syroren_im__1internal_HummerJNIProxy_##name

JNIEXPORT jlong FN(getLastServerAcceptTs)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void FN(setLogger)(JNIEnv *env, jclass cls, jobject logger) { }
JNIEXPORT void FN(jniInit)(JNIEnv *env, jclass cls, jlong appId, jstring version, jobject context, jobject delegate) { }
JNIEXPORT void FN(jniDeinit)(JNIEnv *env, jclass cls) { }
JNIEXPORT void FN(jniSubscribe)(JNIEnv *env, jclass cls, jobject groups) { }
JNIEXPORT void FN(jniUnsubscribe)(JNIEnv *env, jclass cls, jobject groups) { }
JNIEXPORT void FN(jniSubscribeDGroups)(JNIEnv *env, jclass cls, jobject groups) { }
JNIEXPORT void FN(jniUnsubscribeDGroups)(JNIEnv *env, jclass cls, jobject groups) { }
JNIEXPORT void FN(jniLogout)(JNIEnv *env, jclass cls) { }
JNIEXPORT void FN(addHydraListener)(JNIEnv *env, jclass cls, jobject listener) { }
JNIEXPORT void FN(removeHydraListener)(JNIEnv *env, jclass cls, jobject listener) { }

JNIEXPORT void FN(jniLogin)(JNIEnv *env, jclass cls, jlong uid, jobject provider, jobject completion) {
    jmethodID onComplete = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, completion),
                                               "onComplete", "(ILjava/lang/String;)V");
    (*env)->CallVoidMethod(env, completion, onComplete, NOT_CONNECTED,
                           (*env)->NewStringUTF(env, "not connected"));
}

JNIEXPORT void FN(jniRPC)(JNIEnv *env, jclass cls, jobject serviceId, jobject message, jobject completion) {
    jmethodID onComplete = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, completion), "onComplete",
            "(IILjava/lang/String;Ljava/lang/String;Ljava/util/HashMap;Ljava/lang/String;[B)V");
    (*env)->CallVoidMethod(env, completion, onComplete, 0, NOT_CONNECTED,
                           (*env)->NewStringUTF(env, "not connected"), NULL, NULL, NULL, NULL);
}
