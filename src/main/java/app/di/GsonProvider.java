/*
 * Supplies the Gson instance from NetworkModule.instance.provideGson, which takes no inputs.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  public GsonProvider() {
  }

  @Override
  public Gson get() {
    return provide();
  }

  public static Gson provide() {
    // Calls provideGson on each get; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideGson());
  }
}
