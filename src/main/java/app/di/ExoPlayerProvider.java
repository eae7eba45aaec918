package app.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public final class ExoPlayerProvider implements bf.a_2 {
    public static ExoPlayer provide(PlayerModule playerModule, Context context) {
        // Supplies the ExoPlayer built by the caller's PlayerModule from context.
        return ud.b_2.d(playerModule.providePlayer(context));
    }
}
