/*
 * Native `logic` library of SplashPresenter: gives the content server's base URL.
 * The server is set by the environment variable MAPS_HOST (a base URL ending in '/'),
 * http://localhost:8080/ when it is not set. Both remote paths are that base URL: Retrofit asks
 * main.json and version.json under it, and downloads resolve against it.
 */
#include <jni.h>
#include <stdlib.h>

#define DEFAULT_HOST "http://localhost:8080/"

static const char *host = DEFAULT_HOST;

JNIEXPORT void JNICALL
Java_com_ralratix_maps_ui_activities_splash_SplashPresenter_init(JNIEnv *env, jobject self)
{
	const char *value = getenv("MAPS_HOST");

	host = (value != NULL && value[0] != '\0') ? value : DEFAULT_HOST;
}

JNIEXPORT jstring JNICALL
Java_com_ralratix_maps_ui_activities_splash_SplashPresenter_getHost(JNIEnv *env, jobject self)
{
	return (*env)->NewStringUTF(env, host);
}

JNIEXPORT jstring JNICALL
Java_com_ralratix_maps_ui_activities_splash_SplashPresenter_getRemoteContentPath(JNIEnv *env, jobject self)
{
	return (*env)->NewStringUTF(env, host);
}

JNIEXPORT jstring JNICALL
Java_com_ralratix_maps_ui_activities_splash_SplashPresenter_getRemoteUpdatePath(JNIEnv *env, jobject self)
{
	return (*env)->NewStringUTF(env, host);
}
