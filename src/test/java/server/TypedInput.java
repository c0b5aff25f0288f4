/*
 * Joins the lines, each ending in a newline, into one UTF-8 buffer and hands it out to the owning
 * thread. Other threads and the exhausted buffer both get -1.
 */
package server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for a terminal on System.in: each read hands out one typed line, and only to the
 * thread that typed them, so the server's console thread sees the end of input.
 */
class TypedInput extends InputStream {
    private final Thread owner = Thread.currentThread();
    private final byte[] bytes;
    private int position;

    TypedInput(String... lines) {
        bytes = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        // The mask keeps bytes above 127 positive, in the 0 to 255 range that InputStream
        // requires.
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (position >= bytes.length || Thread.currentThread() != owner) {
            return -1;
        }
        int end = position;
        // The loop stops just past the first newline, so each read returns at most one line
        // together with its newline. Example: lines a and bc give reads of 2 bytes, then 3, then
        // -1.
        while (end < bytes.length && bytes[end++] != '\n') {
        }
        int count = Math.min(length, end - position);
        System.arraycopy(bytes, position, buffer, offset, count);
        position += count;
        return count;
    }
}
