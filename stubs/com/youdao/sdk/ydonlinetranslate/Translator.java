// Stand-in for the Youdao translate SDK: no translation engine can be had here, so a lookup answers
// on the main thread with the source text marked with the target language, e.g. "[英文] text".
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.Collections;

public class Translator {
    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(String input, String requestId, TranslateListener listener) {
        Translate result = new Translate(Collections.singletonList("[" + parameters.getTo().getName() + "] " + input));
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result, input, requestId));
    }
}
