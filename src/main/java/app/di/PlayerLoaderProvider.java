package app.di;

import app.crypto.CipherParams;
import encryption.AesKeyProvider;

public final class PlayerLoaderProvider implements bf.a_2 {
    /**
     * Supplies the AES key provider built from the given cipher parameters.
     */
    public static AesKeyProvider provide(PlayerModule playerModule, CipherParams cipherParams) {
        return ud.b_2.d(playerModule.provideAesKeyProvider(cipherParams));
    }
}
