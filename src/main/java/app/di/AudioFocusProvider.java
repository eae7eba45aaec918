/*
 * Binds the AudioFocusManager type to AudioFocusManagerImpl. get() fetches the implementation from
 * its provider and passes it to AppModule.bindAudioFocusManager, whose result becomes the binding.
 */
package app.di;

import app.audio.AudioFocusManager;
import app.audio.AudioFocusManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioFocusProvider implements Factory<AudioFocusManager> {
    private final Provider<AudioFocusManagerImpl> audioFocusManagerImplProvider;

    public AudioFocusProvider(Provider<AudioFocusManagerImpl> audioFocusManagerImplProvider) {
        this.audioFocusManagerImplProvider = audioFocusManagerImplProvider;
    }

    @Override
    public AudioFocusManager get() {
        return provide(audioFocusManagerImplProvider.get());
    }

    public static AudioFocusManager provide(AudioFocusManagerImpl audioFocusManagerImpl) {
        // A null from the module method is rejected with NullPointerException before the value
        // reaches any consumer.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindAudioFocusManager(audioFocusManagerImpl));
    }
}
