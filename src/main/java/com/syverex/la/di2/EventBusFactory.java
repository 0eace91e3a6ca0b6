/*
 * Factory for EventBus2. Each get() delegates to AppModule.provideEventBus, which wraps the
 * library's default bus, and throws NullPointerException if null comes back.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.eventbus.EventBus2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<EventBus2> {
  private final AppModule module;

  public EventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus2 get() {
    return provideEventBus();
  }

  public EventBus2 provideEventBus() {
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus2> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
