/*
 * Dagger component marked ActivityScope that fills EverydayTiMuActivity, drawing on
 * EverydayTiMuActivityModule and on whatever its AppComponent dependency exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.EverydayTiMuActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.EverydayTiMuActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EverydayTiMuActivityModule.class,dependencies = AppComponent.class)
public interface EverydayTiMuActivityComponent {

    void inject(EverydayTiMuActivity activity);
}
