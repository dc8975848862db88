// Stand-in for the Youdao translate SDK (no translation engine here): the languages of a lookup.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final Language to;

    private TranslateParameters(Language to) {
        this.to = to;
    }

    public Language getTo() {
        return to;
    }

    public static class Builder {
        private Language to;

        /**
         * The source and from arguments are ignored here, while the SDK's builder keeps both for
         * the request.
         */
        public Builder source(String source) {
            return this;
        }

        public Builder from(Language from) {
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(to);
        }
    }
}
