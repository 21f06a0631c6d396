// Shrunk name of the crash reporter's fire-and-forget sender factory (s builds the sender, z checks the directory path).
package io.sentry;

public interface i1_2 {
    h1_2 s(IScopes scopes, SentryOptions options);

    static boolean z(String path, ILogger logger) {
        if (path == null || path.isEmpty()) {
            logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
