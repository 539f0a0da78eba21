/*
 * Dagger component with activity scope; its generated implementation satisfies
 * WrongClassificationActivity's injected fields from WrongClassificationActivityModule together
 * with whatever AppComponent exposes.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.WrongClassificationActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.wrong_question.WrongClassificationActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = WrongClassificationActivityModule.class
)
public interface WrongClassificationActivityComponent {
    void inject(WrongClassificationActivity wrongClassificationActivity);
}
