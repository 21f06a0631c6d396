// Shrunk name of Sentry's fire-and-forget sender factory: s builds a sender for a directory, z checks the directory path.
package io.sentry;

public interface i1_2 {
    h1_2 s(g1_2 scopes, SentryOptions options);

    static boolean z(String dirPath, ILogger logger) {
        return dirPath != null && !dirPath.isEmpty();
    }
}
