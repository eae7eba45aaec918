package com.bumptech.glide.load;

import ba.b_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * Reads the orientation from the file behind the given rewinder; returns -1 if no parser can read it.
     */
    public static int a(
            final List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder fileDescriptorRewinder,
            final b_2 byteArrayPool)
            throws IOException {
        // Each parser gets a fresh stream over the same file descriptor, so one parser's reads
        // never leave another parser mid-file.
        return d(
                parsers,
                imageHeaderParser -> {
                    InputStream is = null;
                    try {
                        is =
                                new RecyclableBufferedInputStream(
                                        new FileInputStream(fileDescriptorRewinder.a().getFileDescriptor()),
                                        byteArrayPool);
                        return imageHeaderParser.getOrientation(is, byteArrayPool);
                    } finally {
                        // Close errors are swallowed, so they cannot hide the parser's result or
                        // the exception it threw.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                // Ignored.
                            }
                        }
                        // Sits in finally, so it runs after every parser attempt, including one
                        // that throws.
                        fileDescriptorRewinder.a();
                    }
                });
    }

    /**
     * Reads the orientation from the given stream, which is reset after each parser and not closed.
     * Returns -1 if the stream is null or no parser can read it.
     */
    public static int b(
            final List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        // We need to mark the stream before we read the header (so we can reset it).
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // A parser may read 5 * 1024 * 1024 = 5,242,880 bytes past the mark. If it reads further,
        // the mark may no longer be valid and reset can throw.
        final int contentLength = 5 * 1024 * 1024;
        is.mark(contentLength);

        // Store the stream in a final variable so it can be captured by the lambda.
        final InputStream markedStream = is;

        return d(
                parsers,
                imageHeaderParser -> {
                    try {
                        return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                    } finally {
                        // Resetting in finally returns the stream to the mark, whether the parser
                        // succeeded or failed. The next parser and the caller then start from the
                        // same position.
                        markedStream.reset();
                    }
                });
    }

    public static int c(
            final List<ImageHeaderParser> parsers,
            final ByteBuffer result,
            final b_2 byteArrayPool)
            throws IOException {
        if (result == null) {
            return -1;
        }

        // The same buffer goes to every parser, and it is not rewound here between them.
        return d(
                parsers,
                imageHeaderParser -> imageHeaderParser.getOrientation(result, byteArrayPool));
    }

    // Returns the first orientation that a parser reports, or -1 if none does.
    private static int d(
            List<ImageHeaderParser> parsers, g_2 intParser) throws IOException {
        int parsersSize = parsers.size();
        // The list order sets the priority: the first parser with a result other than -1 wins. An
        // empty list gives -1.
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = intParser.a(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(
            final List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder fileDescriptorRewinder,
            final b_2 byteArrayPool)
            throws IOException {
        // This mirrors the orientation lookup, but asks each parser for the image type.
        return h(
                parsers,
                imageHeaderParser -> {
                    InputStream is = null;
                    try {
                        is =
                                new RecyclableBufferedInputStream(
                                        new FileInputStream(fileDescriptorRewinder.a().getFileDescriptor()),
                                        byteArrayPool);
                        return imageHeaderParser.getType(is);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                // Ignored.
                            }
                        }
                        fileDescriptorRewinder.a();
                    }
                });
    }

    public static ImageHeaderParser.ImageType f(
            final List<ImageHeaderParser> parsers, InputStream is, final b_2 byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // We need to mark the stream before we read the header (so we can reset it).
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // This uses the same 5,242,880-byte mark limit as the orientation path.
        final int contentLength = 5 * 1024 * 1024;
        is.mark(contentLength);

        // Store the stream in a final variable so it can be captured by the lambda.
        final InputStream markedStream = is;

        return h(
                parsers,
                imageHeaderParser -> {
                    try {
                        return imageHeaderParser.getType(markedStream);
                    } finally {
                        markedStream.reset();
                    }
                });
    }

    public static ImageHeaderParser.ImageType g(
            final List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(
                parsers,
                imageHeaderParser -> imageHeaderParser.getType(buffer));
    }

    // Returns the first known image type that a parser reports, or UNKNOWN if none does.
    private static ImageHeaderParser.ImageType h(
            List<ImageHeaderParser> parsers, h_2 typeParser) throws IOException {
        int parsersSize = parsers.size();
        // The first parser that reports a type other than UNKNOWN wins. An empty list gives
        // UNKNOWN.
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = typeParser.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * These interfaces exist so the lambdas can throw IOException, which the standard function
     * types do not allow.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
