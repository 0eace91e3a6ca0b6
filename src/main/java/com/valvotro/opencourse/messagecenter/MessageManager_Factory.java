package com.valvotro.opencourse.messagecenter;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves every lookup. Each get() builds a new manager.
 */
public final class MessageManager_Factory implements Factory<MessageManager> {
  private static final MessageManager_Factory INSTANCE = new MessageManager_Factory();

  @Override
  public MessageManager get() {
    return new MessageManager();
  }

  public static Factory<MessageManager> create() {
    return INSTANCE;
  }
}
