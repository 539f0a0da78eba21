/*
 * Dagger component marked ActivityScope that injects EveryDayQuestionListActivity, taking bindings
 * from EveryDayQuestionListActivityModule and from its AppComponent dependency.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.EveryDayQuestionListActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.study.EveryDayQuestionListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EveryDayQuestionListActivityModule.class,dependencies = AppComponent.class)
public interface EveryDayQuestionListActivityComponent {

    void inject(EveryDayQuestionListActivity activity);
}
