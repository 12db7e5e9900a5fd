/*
 * Stand-in for the crash SDK's native ANR library libnativeanr, which can't be had here: its
 * nativeInit keeps the dump folder and answers 0 (installed). It installs no signal handler, so
 * it never writes a trace nor calls AnrTracesInfo.javaTraceCallback; ANRs are found by
 * ANRDetector's poll and folder watch. The build compiles it into app/target/native.
 */
#include <jni.h>
#include <string.h>

static char dump_path[1024];

JNIEXPORT jint JNICALL Java_com_yy_sdk_crashreport_anr_AnrTracesInfo_nativeInit(
        JNIEnv *env, jclass cls, jint api_level, jstring path,
        jboolean ensure_first, jboolean skip_maps, jboolean log_all_threads) {
    const char *chars = path != NULL ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
    if (chars == NULL) {
        return -1;
    }
    strncpy(dump_path, chars, sizeof(dump_path) - 1);
    (*env)->ReleaseStringUTFChars(env, path, chars);
    return 0;
}
