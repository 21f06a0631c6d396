// Stands in for Sentry's options: the logger, serializer, flush timeout, queue size and cache dir that integrations read.
package io.sentry;

public class SentryOptions {
    private final ILogger logger = (level, message) -> { };
    private String cacheDirPath;

    public ILogger getLogger() { return logger; }

    public Object getSerializer() { return null; }

    public long getFlushTimeoutMillis() { return 15000L; }

    public int getMaxQueueSize() { return 30; }

    public String getCacheDirPath() { return cacheDirPath; }

    public void setCacheDirPath(String cacheDirPath) { this.cacheDirPath = cacheDirPath; }
}
