/*
 * Builds the PlayerState binding from five dependencies, a Context, a DeviceInfo2 and three
 * serializers, by passing them all to AppModule.INSTANCE.provideSettingsStore. Each get resolves
 * all five providers afresh and calls the module again, so this class holds no built state of its
 * own.
 */
package app.di;

import android.content.Context;
import app.platform.DeviceInfo2;
import app.player.PlayerState;
import serialization.ContextualDetailSerializer;
import serialization.ContextualSerializer;
import serialization.OptionalSerializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerStateFactory implements Factory<PlayerState> {
  /**
   * The Context handed to the module as its first argument.
   */
  private final Provider<Context> contextProvider;
  private final Provider<DeviceInfo2> deviceInfoProvider;
  /**
   * The three serializer providers have distinct types, so miswiring one for another fails to
   * compile instead of mixing them up.
   */
  private final Provider<OptionalSerializer> optionalSerializerProvider;
  private final Provider<ContextualSerializer> contextualSerializerProvider;
  private final Provider<ContextualDetailSerializer> contextualDetailSerializerProvider;

  public PlayerStateFactory(Provider<Context> contextProvider,
      Provider<DeviceInfo2> deviceInfoProvider,
      Provider<OptionalSerializer> optionalSerializerProvider,
      Provider<ContextualSerializer> contextualSerializerProvider,
      Provider<ContextualDetailSerializer> contextualDetailSerializerProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.optionalSerializerProvider = optionalSerializerProvider;
    this.contextualSerializerProvider = contextualSerializerProvider;
    this.contextualDetailSerializerProvider = contextualDetailSerializerProvider;
  }

  @Override
  public PlayerState get() {
    // Providers are resolved in parameter order, Context first and the detail serializer last,
    // because Java evaluates arguments left to right.
    return provide(contextProvider.get(),
        deviceInfoProvider.get(),
        optionalSerializerProvider.get(),
        contextualSerializerProvider.get(),
        contextualDetailSerializerProvider.get());
  }

  public static PlayerState provide(Context context, DeviceInfo2 deviceInfo,
      OptionalSerializer optionalSerializer, ContextualSerializer contextualSerializer,
      ContextualDetailSerializer contextualDetailSerializer) {
    // The module method is provideSettingsStore; its five arguments go in the same order provide
    // receives them, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsStore(context, deviceInfo, optionalSerializer, contextualSerializer, contextualDetailSerializer));
  }
}
