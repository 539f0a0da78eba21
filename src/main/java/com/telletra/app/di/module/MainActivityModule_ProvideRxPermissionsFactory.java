/*
 * Builds an RxPermissions on each get() by taking an Activity from its provider and passing it to
 * MainActivityModule.provideRxPermissions, refusing a null result.
 */
package com.telletra.app.di.module;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final MainActivityModule module;

  /**
   * Resolved inside get() only, so the Activity is fetched once per call.
   */
  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideRxPermissionsFactory(
      MainActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // Preconditions throws NullPointerException carrying the message below if the module yields
    // null; instances are not kept.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(
      MainActivityModule module, Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideRxPermissionsFactory(module, activityProvider);
  }

  /** Proxies {@link MainActivityModule#provideRxPermissions(Activity)}. */
  public static RxPermissions proxyProvideRxPermissions(
      MainActivityModule instance, Activity activity) {
    // Direct call; no null check.
    return instance.provideRxPermissions(activity);
  }
}
