package com.telletra.app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Activity through MainActivityModule.provideActivity and caches nothing itself; the
 * component wraps it in DoubleCheck.
 */
public final class MainActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideActivityFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(MainActivityModule module) {
    return new MainActivityModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link MainActivityModule#provideActivity()}. */
  public static Activity proxyProvideActivity(MainActivityModule instance) {
    // Calls the module directly, skipping the null check.
    return instance.provideActivity();
  }
}
