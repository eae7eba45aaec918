package app.di;

import android.content.Context;
import app.platform.DeviceInfo2;
import app.player.PlayerState;
import serialization.ContextualDetailSerializer;
import serialization.ContextualSerializer;
import serialization.OptionalSerializer;
import checks.ProvisionChecks;

public final class PlayerStateFactory implements inject.InstanceFactory {
  /**
   * All five arguments go to provideSettingsStore in the order received. The three serializers are
   * separate types, so each keeps its own slot.
   */
  public static PlayerState provide(Context context, DeviceInfo2 deviceInfo,
      OptionalSerializer optionalSerializer, ContextualSerializer contextualSerializer,
      ContextualDetailSerializer contextualDetailSerializer) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.provideSettingsStore(context, deviceInfo, optionalSerializer, contextualSerializer, contextualDetailSerializer));
  }
}
