package app.di;

import app.audio.AudioFocusManager;
import app.audio.AudioFocusManagerImpl;

public final class AudioFocusProvider implements bf.a_2 {
    /**
     * Binds AudioFocusManager to AudioFocusManagerImpl through AppModule.
     */
    public static AudioFocusManager provide(AudioFocusManagerImpl audioFocusManagerImpl) {
        return ud.b_2.d(AppModule.INSTANCE.bindAudioFocusManager(audioFocusManagerImpl));
    }
}
