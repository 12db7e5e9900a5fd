/*
 * Stand-in for the device-id native library libDeviceIdentifier, which can't be had here:
 * VirtualDevice.getDeviceID answers this machine's id (/etc/machine-id), getDeviceInfo that id with
 * the kernel's name and release as JSON. The build compiles it into app/target/native.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/utsname.h>

static void machine_id(char *out, size_t size) {
    FILE *f = fopen("/etc/machine-id", "r");
    out[0] = '\0';
    if (f != NULL) {
        if (fgets(out, (int) size, f) == NULL) {
            out[0] = '\0';
        }
        fclose(f);
    }
    out[strcspn(out, "\r\n")] = '\0';
}

JNIEXPORT jstring JNICALL Java_com_yy_secure_deviceidentifiertest_VirtualDevice_getDeviceID(JNIEnv *env, jobject self, jobject context) {
    char id[128];
    machine_id(id, sizeof(id));
    return (*env)->NewStringUTF(env, id);
}

JNIEXPORT jstring JNICALL Java_com_yy_secure_deviceidentifiertest_VirtualDevice_getDeviceInfo(JNIEnv *env, jobject self, jobject context) {
    char id[128];
    char info[512];
    struct utsname name;
    machine_id(id, sizeof(id));
    if (uname(&name) != 0) {
        name.sysname[0] = '\0';
        name.release[0] = '\0';
    }
    snprintf(info, sizeof(info), "{\"id\":\"%s\",\"os\":\"%s %s\"}", id, name.sysname, name.release);
    return (*env)->NewStringUTF(env, info);
}
