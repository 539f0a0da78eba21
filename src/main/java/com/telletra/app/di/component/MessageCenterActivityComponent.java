/*
 * Dagger component marked ActivityScope that injects MessageCenterActivity, combining
 * MessageCenterActivityModule with bindings from the AppComponent it depends on.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.MessageCenterActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.answer_question.MessageCenterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MessageCenterActivityModule.class,dependencies = AppComponent.class)
public interface MessageCenterActivityComponent {
    void inject(MessageCenterActivity messageCenterActivity);
}
