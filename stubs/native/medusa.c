/*
 * Stand-in for the IM SDK's native library libmedusa (Hydra's runtime), which can't be had here:
 * an empty shared library, so that HummerJNIProxy's System.loadLibrary("medusa") finds one. The
 * JNI functions are in hydra.c.
 */
int medusa_stand_in;
