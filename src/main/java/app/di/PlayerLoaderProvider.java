/*
 * Produces AesKeyProvider from CipherParams by calling provideAesKeyProvider on an injected
 * PlayerModule.
 */
package app.di;

import app.crypto.CipherParams;
import encryption.AesKeyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerLoaderProvider implements Factory<AesKeyProvider> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * The parameters are resolved from this provider at call time and handed to the module
     * together with the module instance.
     */
    private final Provider<CipherParams> cipherParamsProvider;

    public PlayerLoaderProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<CipherParams> cipherParamsProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.cipherParamsProvider = cipherParamsProvider;
    }

    @Override
    public AesKeyProvider get() {
        // The module and the parameters are read in provide's order on every call, and no key
        // provider is kept here.
        return provide(playerModuleProvider.get(), cipherParamsProvider.get());
    }

    public static AesKeyProvider provide(PlayerModule playerModule, CipherParams cipherParams) {
        // A null AesKeyProvider from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(playerModule.provideAesKeyProvider(cipherParams));
    }
}
