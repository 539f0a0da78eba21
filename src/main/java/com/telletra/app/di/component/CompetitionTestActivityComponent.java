/*
 * Dagger component that injects the competition test activity using AppComponent's context and
 * network bindings plus CompetitionTestActivityModule, under activity scope.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.CompetitionTestActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.CompetitionTestActivity;

import dagger.Component;

/**
 * 描述 提供竞赛考点初始化考试
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompetitionTestActivityModule.class)
public interface CompetitionTestActivityComponent {
    void inject(CompetitionTestActivity competitionTestActivity);
}
