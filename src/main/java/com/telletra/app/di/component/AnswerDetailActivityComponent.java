/*
 * Dagger component for the answer question detail activity; it needs an AppComponent instance plus
 * AnswerDetailActivityModule to be built, and injects that activity's fields.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AnswerDetailActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.AnswerDetailActivity;

import dagger.Component;

/**
 * 描述：答疑问题详情Activity
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerDetailActivityModule.class)
public interface AnswerDetailActivityComponent {

    void inject(AnswerDetailActivity answerDetailActivity);
}
