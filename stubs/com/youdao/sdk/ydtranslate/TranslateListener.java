// Stand-in for the Youdao translate SDK (no translation engine here): the callback of Translator.lookup.
package com.youdao.sdk.ydtranslate;

import java.util.List;

public interface TranslateListener {
    void onError(TranslateErrorCode code, String message);

    void onResult(List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId);

    void onResult(Translate result, String input, String requestId);
}
