/* Stands in for the SDK's JNI library "lanvatia_mp3lame": the four natives of com.lanvatia.lame.Lames
 * (init, encode, flush, close) over the system's libmp3lame. One encoder at a time, as Lames is a singleton. */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame = NULL;

JNIEXPORT void JNICALL Java_com_lanvatia_lame_Lames_init(JNIEnv *env, jobject obj, jint inSampleRate,
        jint channelCount, jint outSampleRate, jint outBitrate, jint quality) {
    if (lame != NULL) {
        lame_close(lame);
    }
    lame = lame_init();
    lame_set_in_samplerate(lame, inSampleRate);
    lame_set_num_channels(lame, channelCount);
    lame_set_out_samplerate(lame, outSampleRate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL Java_com_lanvatia_lame_Lames_encode(JNIEnv *env, jobject obj, jshortArray bufferLeft,
        jshortArray bufferRight, jint samples, jbyteArray mp3buf) {
    if (lame == NULL) {
        return -1;
    }
    jshort *left = (*env)->GetShortArrayElements(env, bufferLeft, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, bufferRight, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int size = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out,
            (*env)->GetArrayLength(env, mp3buf));
    (*env)->ReleaseShortArrayElements(env, bufferLeft, left, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, bufferRight, right, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return size;
}

JNIEXPORT jint JNICALL Java_com_lanvatia_lame_Lames_flush(JNIEnv *env, jobject obj, jbyteArray mp3buf) {
    if (lame == NULL) {
        return -1;
    }
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int size = lame_encode_flush(lame, (unsigned char *) out, (*env)->GetArrayLength(env, mp3buf));
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return size;
}

JNIEXPORT void JNICALL Java_com_lanvatia_lame_Lames_close(JNIEnv *env, jobject obj) {
    if (lame != NULL) {
        lame_close(lame);
        lame = NULL;
    }
}
