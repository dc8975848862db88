// Stand-in for the Youdao translate SDK (no translation engine here): the languages offered.
package com.youdao.sdk.app;

import java.util.Arrays;
import java.util.List;

public class LanguageUtils {
    public static final List<String> langs = Arrays.asList("中文", "英文", "日文", "韩文", "法文", "德文", "俄文", "西班牙文");

    public static Language getLangByName(String name) {
        return new Language(name);
    }
}
