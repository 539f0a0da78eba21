/*
 * Dagger component for the classification detail list screen: built from an AppComponent
 * dependency and ClassificationDetailListActivityModule, it fills that activity's injected
 * members.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.ClassificationDetailListActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.wrong_question.ClassificationDetailListActivity;

import dagger.Component;

/**
 * 描述 分类列表界面component
 **/
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ClassificationDetailListActivityModule.class)
public interface ClassificationDetailListActivityComponent {

    void inject(ClassificationDetailListActivity classificationDetailListActivity);
}
