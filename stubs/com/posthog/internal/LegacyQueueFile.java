// Opens the posthog library's legacy queue file (package-private there) for the shrunk legacy flush: size, head removal, iteration, add.
package com.posthog.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class LegacyQueueFile implements Closeable, Iterable<byte[]> {
    private final QueueFile queue;

    public LegacyQueueFile(File file, boolean forceLegacy) throws IOException {
        queue = new QueueFile.Builder(file).forceLegacy(forceLegacy).build();
    }

    public int size() {
        return queue.size();
    }

    public void remove() throws IOException {
        queue.remove();
    }

    public void add(byte[] data) throws IOException {
        queue.add(data);
    }

    @Override
    public Iterator<byte[]> iterator() {
        return queue.iterator();
    }

    @Override
    public void close() throws IOException {
        queue.close();
    }
}
