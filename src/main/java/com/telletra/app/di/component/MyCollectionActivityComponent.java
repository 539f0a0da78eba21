/*
 * Dagger component marked ActivityScope that injects MyCollectionActivity, using
 * MyCollectionActivityModule and bindings from its AppComponent dependency.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.MyCollectionActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.MyCollectionActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyCollectionActivityModule.class,dependencies = AppComponent.class)
public interface MyCollectionActivityComponent {
    void inject(MyCollectionActivity myCollectionActivity);

}
