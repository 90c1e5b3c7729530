/*
 * Stands in for the app's native codec libdgcodec (com.calvenia.gamebox.sdk.util.DgCodecUtil),
 * which is outside code that cannot be had. Own small algorithm, shared by the app and the
 * replacement server (stubs/server): encryptByte = XXTEA over [length LE32][bytes][zero pad] with
 * a fixed key, as Base64 text; decryptByte reverses it (null on bad input); signParam = hex MD5 of
 * the params joined with '&'. Built by the pom (gcc) into target/native/libdgcodec.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static uint32_t get32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static void put32(uint8_t *p, uint32_t v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }

#define MX (((z >> 5 ^ y << 2) + (y >> 3 ^ z << 4)) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z)))
/* XXTEA on n words: n > 0 encrypts, n < 0 decrypts (n >= 2 words either way) */
static void xxtea(uint32_t *v, int n, int mode) {
    uint32_t k[4] = {0x6f636764, 0x732d6365, 0x2d627574, 0x2079656b}, y, z, sum, e, p, rounds;
    k[3] ^= (uint32_t) mode;
    int m = n < 0 ? -n : n;
    rounds = 6 + 52 / m;
    if (n > 0) {
        sum = 0; z = v[m - 1];
        do {
            sum += 0x9e3779b9; e = sum >> 2 & 3;
            for (p = 0; p < (uint32_t) m - 1; p++) { y = v[p + 1]; z = v[p] += MX; }
            y = v[0]; z = v[m - 1] += MX;
        } while (--rounds);
    } else {
        sum = rounds * 0x9e3779b9; y = v[0];
        do {
            e = sum >> 2 & 3;
            for (p = m - 1; p > 0; p--) { z = v[p - 1]; y = v[p] -= MX; }
            z = v[m - 1]; y = v[0] -= MX;
            sum -= 0x9e3779b9;
        } while (--rounds);
    }
}

static const uint32_t K[64] = {
    0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
    0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
    0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
    0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
    0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
    0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
    0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
    0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
static const uint8_t R[16] = {7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21};

static void md5hex(const uint8_t *msg, size_t len, char out[33]) {
    size_t n = (len + 8) / 64 * 64 + 64;
    uint8_t *m = calloc(n, 1);
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    memcpy(m, msg, len);
    m[len] = 0x80;
    put32(m + n - 8, (uint32_t) (len << 3));
    put32(m + n - 4, (uint32_t) ((uint64_t) len >> 29));
    for (size_t off = 0; off < n; off += 64) {
        uint32_t a = h[0], b = h[1], c = h[2], d = h[3], f, t;
        for (int i = 0, g; i < 64; i++) {
            if (i < 16) { f = (b & c) | (~b & d); g = i; }
            else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) & 15; }
            else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) & 15; }
            else { f = c ^ (b | ~d); g = (7 * i) & 15; }
            f += a + K[i] + get32(m + off + 4 * g);
            t = R[(i >> 4) * 4 + (i & 3)];
            a = d; d = c; c = b;
            b += f << t | f >> (32 - t);
        }
        h[0] += a; h[1] += b; h[2] += c; h[3] += d;
    }
    for (int i = 0; i < 16; i++) {
        uint8_t v = h[i / 4] >> (8 * (i % 4));
        out[2 * i] = "0123456789abcdef"[v >> 4];
        out[2 * i + 1] = "0123456789abcdef"[v & 15];
    }
    out[32] = 0;
    free(m);
}

JNIEXPORT jstring JNICALL Java_com_calvenia_gamebox_sdk_util_DgCodecUtil_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "dgcodec-stub-1.0");
}

JNIEXPORT jstring JNICALL Java_com_calvenia_gamebox_sdk_util_DgCodecUtil_encryptByte(JNIEnv *env, jclass cls, jint mode, jbyteArray src) {
    if (src == NULL) return NULL;
    jsize len = (*env)->GetArrayLength(env, src);
    int n = (len + 7) / 4 < 2 ? 2 : (len + 7) / 4;
    uint8_t *buf = calloc(n * 4, 1);
    uint32_t *v = malloc(n * 4);
    char *out = malloc(n * 16 / 3 + 8), *o = out;
    put32(buf, (uint32_t) len);
    (*env)->GetByteArrayRegion(env, src, 0, len, (jbyte *) buf + 4);
    for (int i = 0; i < n; i++) v[i] = get32(buf + 4 * i);
    xxtea(v, n, mode);
    for (int i = 0; i < n; i++) put32(buf + 4 * i, v[i]);
    for (int i = 0; i < n * 4; i += 3) {
        uint32_t w = buf[i] << 16 | (i + 1 < n * 4 ? buf[i + 1] << 8 : 0) | (i + 2 < n * 4 ? buf[i + 2] : 0);
        *o++ = B64[w >> 18 & 63];
        *o++ = B64[w >> 12 & 63];
        *o++ = i + 1 < n * 4 ? B64[w >> 6 & 63] : '=';
        *o++ = i + 2 < n * 4 ? B64[w & 63] : '=';
    }
    *o = 0;
    jstring res = (*env)->NewStringUTF(env, out);
    free(buf); free(v); free(out);
    return res;
}

JNIEXPORT jbyteArray JNICALL Java_com_calvenia_gamebox_sdk_util_DgCodecUtil_decryptByte(JNIEnv *env, jclass cls, jint mode, jstring content) {
    if (content == NULL) return NULL;
    const char *s = (*env)->GetStringUTFChars(env, content, NULL);
    size_t sl = strlen(s), bl = 0;
    uint8_t *buf = malloc(sl * 3 / 4 + 3);
    uint32_t acc = 0, bits = 0;
    for (const char *c = s; *c; c++) {  /* skips '=', line breaks and any other non-Base64 char */
        const char *q = *c == '=' ? NULL : strchr(B64, *c);
        if (q == NULL) continue;
        acc = acc << 6 | (uint32_t) (q - B64);
        if ((bits += 6) >= 8) { bits -= 8; buf[bl++] = acc >> bits; }
    }
    (*env)->ReleaseStringUTFChars(env, content, s);
    jbyteArray res = NULL;
    int n = (int) (bl / 4);
    if (bl % 4 == 0 && n >= 2) {
        uint32_t *v = malloc(n * 4);
        for (int i = 0; i < n; i++) v[i] = get32(buf + 4 * i);
        xxtea(v, -n, mode);
        for (int i = 0; i < n; i++) put32(buf + 4 * i, v[i]);
        uint32_t len = v[0];
        if (len <= (uint32_t) n * 4 - 4) {
            res = (*env)->NewByteArray(env, (jsize) len);
            (*env)->SetByteArrayRegion(env, res, 0, (jsize) len, (jbyte *) buf + 4);
        }
        free(v);
    }
    free(buf);
    return res;
}

JNIEXPORT jstring JNICALL Java_com_calvenia_gamebox_sdk_util_DgCodecUtil_signParam(JNIEnv *env, jclass cls, jint mode, jobjectArray params) {
    jsize cnt = params == NULL ? 0 : (*env)->GetArrayLength(env, params);
    size_t cap = 64, len = 0;
    char *joined = malloc(cap), hex[33];
    for (jsize i = 0; i < cnt; i++) {
        jstring p = (*env)->GetObjectArrayElement(env, params, i);
        const char *s = p == NULL ? "" : (*env)->GetStringUTFChars(env, p, NULL);
        size_t sl = strlen(s);
        if (len + sl + 2 > cap) joined = realloc(joined, cap = (len + sl) * 2 + 2);
        if (i > 0) joined[len++] = '&';
        memcpy(joined + len, s, sl);
        len += sl;
        if (p != NULL) { (*env)->ReleaseStringUTFChars(env, p, s); (*env)->DeleteLocalRef(env, p); }
    }
    md5hex((const uint8_t *) joined, len, hex);
    free(joined);
    return (*env)->NewStringUTF(env, hex);
}
