// Stand-in for the LoggingInterceptor library: hands on to okhttp's HttpLoggingInterceptor.
package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    private LoggingInterceptor(Level level) {
        delegate.setLevel(level.level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Logging goes through okhttp's HttpLoggingInterceptor at the mapped level, in okhttp's
        // format rather than this library's own.
        return delegate.intercept(chain);
    }

    public static class Builder {
        private Level level = Level.BASIC;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(level);
        }
    }
}
