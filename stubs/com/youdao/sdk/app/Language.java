// Stand-in for the Youdao translate SDK (no translation engine here): a language, by its name.
package com.youdao.sdk.app;

public class Language {
    private final String name;

    Language(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
