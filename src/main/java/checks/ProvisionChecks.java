package checks;

import dagger.internal.Preconditions;

/** Checks on the values that the DI factories hand out; hands on to Dagger's own check. */
public final class ProvisionChecks {
  private ProvisionChecks() {}

  /** Returns the provided instance; a null from a non-nullable provides method throws. */
  public static <T> T checkProvided(T instance) {
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
