/*
 * Supplies DummyInjectableField objects through one shared factory object, while both get and the
 * static helper build a new instance on every call.
 */
package com.zenviria.sdk.map.di;

import dagger.internal.Factory;

public final class DummyInjectableField_Factory implements Factory<DummyInjectableField> {
  private static final DummyInjectableField_Factory INSTANCE = new DummyInjectableField_Factory();

  @Override
  public DummyInjectableField get() {
    return new DummyInjectableField();
  }

  public static DummyInjectableField_Factory create() {
    return INSTANCE;
  }

  public static DummyInjectableField newDummyInjectableField() {
    return new DummyInjectableField();
  }
}
