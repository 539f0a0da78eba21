/*
 * Dagger component with activity scope that fills WrongQuestionActivity's injected fields using
 * WrongQuestionActivityModule and the bindings exported by AppComponent.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.WrongQuestionActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.mine.WrongQuestionActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = WrongQuestionActivityModule.class
)
public interface WrongQuestionActivityComponent {
    void inject(WrongQuestionActivity wrongQuestionActivity);
}
