/*
 * Dagger component marked ActivityScope that injects MyQuestionActivity, combining
 * MyQuestionActivityModule with bindings from the AppComponent it depends on.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.MyQuestionActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.MyQuestionActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyQuestionActivityModule.class,dependencies = AppComponent.class)
public interface MyQuestionActivityComponent {

    void inject(MyQuestionActivity myQuestionActivity);
}
