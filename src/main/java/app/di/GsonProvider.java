package app.di;

import checks.ProvisionChecks;
import com.google.gson.Gson;

public final class GsonProvider implements inject.InstanceFactory {
  /**
   * Takes no inputs; the Gson comes from NetworkModule.instance.provideGson.
   */
  public static Gson provide() {
    return ProvisionChecks.checkProvided(NetworkModule.instance.provideGson());
  }
}
