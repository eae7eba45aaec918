package injection;

import dagger.hilt.internal.UnsafeCasts;

/** Hands an injection target to its generated injector under the target's own type. */
public final class ActivityResolver {
  private ActivityResolver() {}

  public static <T> T resolve(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }

  public static <T> T cast(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }
}
