/*
 * Stands in for the chat SDK's native codec libFennemexCodec-1.0
 * (io.fennemex.oversea.security.FennemexCodecUtil: anti-addiction SDK with tag 1, customer service
 * with tag 3), outside code that cannot be had. Same algorithm as dgcodec.c (XXTEA + Base64, the tag
 * mixed into the key; MD5 of the '&'-joined params), so the replacement server shares one codec.
 * Built by the pom (gcc) into target/native/libFennemexCodec-1.0.so.
 */
#include "dgcodec.c"

#define F(name) JNICALL Java_io_fennemex_oversea_security_FennemexCodecUtil_##name
#define D(name) Java_com_calvenia_gamebox_sdk_util_DgCodecUtil_##name

JNIEXPORT jstring F(getVersion)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, "FennemexCodec-stub-1.0"); }
JNIEXPORT jstring F(encryptByte)(JNIEnv *env, jclass cls, jint tag, jbyteArray src) { return D(encryptByte)(env, cls, tag, src); }
JNIEXPORT jbyteArray F(decryptByte)(JNIEnv *env, jclass cls, jint tag, jstring s) { return D(decryptByte)(env, cls, tag, s); }
JNIEXPORT jstring F(signParam)(JNIEnv *env, jclass cls, jint tag, jobjectArray params) { return D(signParam)(env, cls, tag, params); }
