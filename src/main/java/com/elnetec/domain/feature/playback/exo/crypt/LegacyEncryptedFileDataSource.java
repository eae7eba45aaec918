/*
 * Plays an encrypted local file through ExoPlayer's DataSource contract, decrypting as it reads.
 * open() builds an EncryptedFileInputStream over the file at the URI's path, seeks to the
 * requested position and settles how many bytes may be read; read() then hands out decrypted bytes
 * while counting that budget down, and close() drops the stream so the source can be opened again.
 * Seeking skips ciphertext and re-initialises the shared Cipher with the IV moved forward by the
 * number of whole 16-byte blocks skipped.
 */
package com.elnetec.domain.feature.playback.exo.crypt;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public final class LegacyEncryptedFileDataSource implements DataSource {

    private final Cipher cipher;
    private final SecretKeySpec secretKey;
    private final IvParameterSpec iv;

    private Uri dataUri;
    private EncryptedFileInputStream cipherStream;
    private boolean opened;
    /**
     * Bytes still allowed, or C.LENGTH_UNSET when the end is only found by reaching end of stream.
     */
    private long bytesRemaining;

    public LegacyEncryptedFileDataSource(
            Cipher cipher,
            SecretKeySpec secretKey,
            IvParameterSpec iv) {
        this.cipher = cipher;
        this.secretKey = secretKey;
        this.iv = iv;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Unused, we don't have to implement it, but it is required by DataSource interface
    }

    @SneakyThrows
    @Override
    public long open(DataSpec dataSpec) {
        // A second open() without close() returns the earlier length and ignores the new DataSpec.
        if (opened) {
            return bytesRemaining;
        }
        dataUri = dataSpec.uri;

        // Order matters: the stream must exist before seeking, and the length is read after
        // seeking so available() counts from the new position.
        try {
            openCipherStream();
            skipToPosition(dataSpec);
            resolveLength(dataSpec);
        } catch (IOException e) {
            throw new LegacyEncryptedFileDataSourceException(e);
        }
        opened = true;
        return bytesRemaining;
    }

    private void resolveLength(DataSpec dataSpec) throws IOException {
        // With an unset length, e.g. a 1000-byte file sought to 200, available() gives 800.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else {
            bytesRemaining = cipherStream.available();
            // available() is capped at Integer.MAX_VALUE, so that value means the length is unknown
            if (bytesRemaining == (long) Integer.MAX_VALUE) {
                bytesRemaining = C.LENGTH_UNSET;
            }
        }
    }

    private void skipToPosition(DataSpec dataSpec) throws IOException {
        cipherStream.seekTo(dataSpec.position);
    }

    @SneakyThrows
    @Override
    public void close() {
        dataUri = null;
        try {
            if (cipherStream != null) {
                cipherStream.close();
            }
        } catch (IOException e) {
            throw new LegacyEncryptedFileDataSourceException(e);
        } finally {
            cipherStream = null;
            if (opened) {
                opened = false;
            }
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public Uri getUri() {
        return dataUri;
    }

    @SneakyThrows
    @Override
    public int read(byte[] buffer, int offset, int maxReadLength) {
        if (maxReadLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        // Example: 100 bytes left and a 4096-byte request reads at most 100 bytes.
        int readLength = clampToRemaining(maxReadLength);
        int read;
        try {
            read = cipherStream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new LegacyEncryptedFileDataSourceException(e);
        }

        // Hitting end of stream while a known count is still above zero means the file is shorter
        // than promised, which is reported as an EOFException.
        if (read == C.RESULT_END_OF_INPUT) {
            if (bytesRemaining != C.LENGTH_UNSET) {
                throw new LegacyEncryptedFileDataSourceException(new EOFException());
            }
            //noinspection ConstantConditions
            return C.RESULT_END_OF_INPUT;
        }

        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        return read;
    }

    private int clampToRemaining(int read) {
        if (bytesRemaining == C.LENGTH_UNSET) {
            return read;
        } else {
            return (int) Math.min(bytesRemaining, read);
        }
    }

    private void openCipherStream() throws FileNotFoundException {
        File file = new File(dataUri.getPath());
        cipherStream = new EncryptedFileInputStream(new FileInputStream(file), cipher, secretKey, iv);
    }


    public static final class LegacyEncryptedFileDataSourceException extends IOException {
        public LegacyEncryptedFileDataSourceException(IOException e) {
            super(e);
        }
    }

    public static class EncryptedFileInputStream extends CipherInputStream {

        // Underlying file stream, used directly only for available() and skip()
        private final InputStream stream;
        /**
         * Same Cipher object the superclass decrypts with, so re-initialising it in seekTo changes
         * what super.read returns.
         */
        private final Cipher cipher;
        private final SecretKeySpec secretKey;
        private final IvParameterSpec iv;

        public EncryptedFileInputStream(InputStream inputStream,
                                        Cipher cipher,
                                        SecretKeySpec secretKey,
                                        IvParameterSpec iv) {
            super(inputStream, cipher);
            this.stream = inputStream;
            this.cipher = cipher;
            this.secretKey = secretKey;
            this.iv = iv;
        }

        /**
         * Example: position 40 gives cSkip 8 and cBlockSkip 2, so the IV counter is advanced by 2
         * and 8 bytes are run through update() to move 8 bytes into that block. Returns what
         * skip() reported, or 0 if cipher setup throws; skipToPosition does not use the result.
         */
        public long seekTo(long position) throws IOException {
            long bytesSkipped = stream.skip(position);
            try {
                int cSkip = (int) (position % 16);
                long cBlockSkip = (position - cSkip) / 16;
                // Unsigned big-endian reading of the IV, so adding the block count carries across
                // bytes.
                BigInteger counter = new BigInteger(1, iv.getIV());
                counter = counter.add(BigInteger.valueOf(cBlockSkip)); // add the block offset
                IvParameterSpec blockIv = blockCounterToIV(counter.toByteArray());
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, blockIv);
                byte[] skipBuffer = new byte[cSkip];
                // Input and output share the buffer and the result is thrown away; only the
                // cipher's advanced position matters.
                cipher.update(skipBuffer, 0, cSkip, skipBuffer);
                Arrays.fill(skipBuffer, (byte) 0); // Clear security related data
            } catch (Exception e) {
                bytesSkipped = 0;
            }
            return bytesSkipped;
        }

        /**
         * Fits BigInteger.toByteArray() into 16 bytes: a shorter array is left-padded with zeros,
         * a longer one, such as 17 bytes with a leading sign byte, keeps its last 16.
         */
        private IvParameterSpec blockCounterToIV(byte[] blockCounter) {
            if (blockCounter.length < 16) {
                byte[] ivBuffer = new byte[16];
                System.arraycopy(blockCounter, 0, ivBuffer, ivBuffer.length - blockCounter.length, blockCounter.length);
                return new IvParameterSpec(ivBuffer);
            } else {
                return new IvParameterSpec(blockCounter, blockCounter.length - 16, 16);
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return super.read(b, off, len);
        }

        @Override
        public int available() throws IOException {
            return stream.available();
        }
    }


}
