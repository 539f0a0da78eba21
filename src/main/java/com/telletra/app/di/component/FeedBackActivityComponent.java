/*
 * Dagger component marked ActivityScope that injects FeedBackActivity, using
 * FeedBackActivityModule plus bindings from the AppComponent it depends on.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.FeedBackActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.FeedBackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedBackActivityModule.class,dependencies = AppComponent.class)
public interface FeedBackActivityComponent {

    void inject(FeedBackActivity feedBackActivity);

}
