// Stand-in for the LoggingInterceptor library's Level: each level names okhttp's own.
package com.ihsanbal.logging;

import okhttp3.logging.HttpLoggingInterceptor;

public enum Level {
    BASIC(HttpLoggingInterceptor.Level.BASIC);

    final HttpLoggingInterceptor.Level level;

    Level(HttpLoggingInterceptor.Level level) {
        this.level = level;
    }
}
