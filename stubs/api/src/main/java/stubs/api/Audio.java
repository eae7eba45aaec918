// Part of the API stand-in (see ApiServer): the audio it serves, made on request rather than
// stored: a WAV (8 kHz, 8-bit mono, a quiet 440 Hz tone) of the asked length, readable in byte
// ranges so players can seek and downloaders resume.
package stubs.api;

import java.io.IOException;
import java.io.OutputStream;

record Audio(int seconds) {
    private static final int RATE = 8000;
    private static final int HEADER = 44;

    long length() {
        return HEADER + (long) seconds * RATE;
    }

    /** Writes bytes from..to (inclusive) of the file. */
    void write(OutputStream out, long from, long to) throws IOException {
        byte[] header = header();
        byte[] chunk = new byte[8192];
        int n = 0;
        for (long i = from; i <= to; i++) {
            chunk[n++] = i < HEADER ? header[(int) i] : sample(i - HEADER);
            if (n == chunk.length) {
                out.write(chunk);
                n = 0;
            }
        }
        out.write(chunk, 0, n);
    }

    private static byte sample(long index) {
        return (byte) (128 + Math.round(12 * Math.sin(2 * Math.PI * 440 * index / RATE)));
    }

    private byte[] header() {
        long data = (long) seconds * RATE;
        byte[] h = new byte[HEADER];
        put(h, 0, "RIFF");
        le(h, 4, 36 + data, 4);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, RATE, 4);
        le(h, 28, RATE, 4);
        le(h, 32, 1, 2);
        le(h, 34, 8, 2);
        put(h, 36, "data");
        le(h, 40, data, 4);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < s.length(); i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] h, int at, long value, int bytes) {
        for (int i = 0; i < bytes; i++) h[at + i] = (byte) (value >> (8 * i));
    }
}
