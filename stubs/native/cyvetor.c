/*
 * Stand-in for libcyvetor, the maker's native tunnel engine, which can't be had.
 * It exports the JNI entry points of com.cyvetor.tlstunnel.utils.SocketOps that the built code
 * calls, so that the app's own code runs; it carries no tunnel. zstdVersion answers from the
 * real libzstd (Debian's), which SocketOps loads beside it.
 */
#include <jni.h>
#include <zstd.h>

JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_init(JNIEnv *env, jobject self)
{
    (void) env;
    (void) self;
}

JNIEXPORT jstring JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_zstdVersion(JNIEnv *env, jobject self)
{
    (void) self;
    return (*env)->NewStringUTF(env, ZSTD_versionString());
}
