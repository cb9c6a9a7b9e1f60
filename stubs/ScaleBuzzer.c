/* Stand-in for the scale's libScaleBuzzer: it logs each switch of a line. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_elveria_scalebuzzerdemo_utils_ScaleBuzzer_##name
#define SWITCH(type, name) NATIVE(type, name)(JNIEnv *env, jobject obj, jint fd)

static FILE *gpio;

static jint line(const char *text)
{
    if (!gpio)
        return -1;
    fprintf(gpio, "%s\n", text);
    return fflush(gpio);
}

NATIVE(jint, initial)(JNIEnv *env, jobject obj)
{
    const char *path = getenv("SCALEBUZZER_GPIO");
    if (!gpio)
        gpio = path ? fopen(path, "a") : stdout;
    return gpio ? 0 : -1;
}

SWITCH(void, BuzzerOn) { line("buzzer on"); }
SWITCH(jint, BuzzerOff) { return line("buzzer off"); }
SWITCH(void, CashboxOn) { line("cashbox on"); }
SWITCH(jint, CashboxOff) { return line("cashbox off"); }
