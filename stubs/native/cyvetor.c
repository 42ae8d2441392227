/*
 * Stand-in for libcyvetor, the maker's native tunnel engine, which can't be had.
 * It exports the JNI entry points of com.cyvetor.tlstunnel.utils.SocketOps that the built code
 * calls, so that the app's own code runs; it carries no tunnel. zstdVersion answers from the
 * real libzstd (Debian's), which SocketOps loads beside it.
 *
 * A "session" (g) is the socket it is given, with no TLS: a request (k) is written to it as one
 * line and the server's one-line reply is read back, so replies come from whatever server the
 * socket reaches: on this machine, the server replacement stubs/server/server.py, which the tests
 * and the start command run.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <zstd.h>

struct session {
    int fd;
};

static void write_all(int fd, const char *text, size_t length)
{
    while (length > 0) {
        ssize_t n = write(fd, text, length);
        if (n <= 0) {
            return;
        }
        text += n;
        length -= (size_t) n;
    }
}

JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_init(JNIEnv *env, jobject self)
{
    (void) env;
    (void) self;
}

/* The stand-in keeps no state between status consults. */
JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_reset(JNIEnv *env, jobject self)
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

/* Sends text (a payload) as it is. */
JNIEXPORT jstring JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_E(JNIEnv *env, jobject self, jint fd, jstring text)
{
    (void) self;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    write_all(fd, chars, strlen(chars));
    (*env)->ReleaseStringUTFChars(env, text, chars);
    return text;
}

/* The tunnel's settings (compression among them) are taken; the stand-in carries no packets. */
JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_e(JNIEnv *env, jobject self, jint method, jint authmode,
                                             jint compressmode, jlong compressint, jboolean atcountdown)
{
    (void) env;
    (void) self;
    (void) method;
    (void) authmode;
    (void) compressmode;
    (void) compressint;
    (void) atcountdown;
}

JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_F(JNIEnv *env, jobject self, jint fd)
{
    (void) env;
    (void) self;
    (void) fd;
}

/* The engine takes the socket over: replies are waited for at most 10 s. */
JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_H(JNIEnv *env, jobject self, jint fd)
{
    (void) env;
    (void) self;
    struct timeval timeout = {10, 0};
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
}

JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_I(JNIEnv *env, jobject self, jint fd)
{
    (void) env;
    (void) self;
    (void) fd;
}

JNIEXPORT jlong JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_g(JNIEnv *env, jobject self, jint fd, jstring server, jboolean islocal)
{
    (void) env;
    (void) self;
    (void) server;
    (void) islocal;
    struct session *session = malloc(sizeof *session);
    if (session == NULL) {
        return 0;
    }
    session->fd = fd;
    return (jlong) (intptr_t) session;
}

JNIEXPORT jboolean JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_eA(JNIEnv *env, jobject self, jlong handle)
{
    (void) env;
    (void) self;
    return handle != 0 ? JNI_TRUE : JNI_FALSE;
}

/* Writes text and a newline, then reads one line of reply (without its newline). */
JNIEXPORT jstring JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_k(JNIEnv *env, jobject self, jlong handle, jstring text)
{
    (void) self;
    struct session *session = (struct session *) (intptr_t) handle;
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    write_all(session->fd, chars, strlen(chars));
    write_all(session->fd, "\n", 1);
    (*env)->ReleaseStringUTFChars(env, text, chars);

    char reply[65536];
    size_t length = 0;
    while (length < sizeof reply - 1) {
        ssize_t n = read(session->fd, reply + length, 1);
        if (n <= 0 || reply[length] == '\n') {
            break;
        }
        length++;
    }
    reply[length] = '\0';
    return (*env)->NewStringUTF(env, reply);
}

JNIEXPORT void JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_x(JNIEnv *env, jobject self, jlong handle)
{
    (void) env;
    (void) self;
    free((struct session *) (intptr_t) handle);
}

JNIEXPORT jstring JNICALL
Java_com_cyvetor_tlstunnel_utils_SocketOps_libraryInfo(JNIEnv *env, jobject self)
{
    (void) self;
    return (*env)->NewStringUTF(env, "cyvetor engine stand-in (no tunnel)");
}
