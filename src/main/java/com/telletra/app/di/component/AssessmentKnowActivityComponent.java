/*
 * Dagger component that injects AssessmentKnowActivity, requiring AppComponent and
 * AssessmentKnowActivityModule when built; its activity-scoped bindings live as long as this
 * component.
 */
package com.telletra.app.di.component;

import com.telletra.app.di.module.AssessmentKnowActivityModule;
import com.telletra.app.scope.ActivityScope;
import com.telletra.app.view.assessment.AssessmentKnowActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AssessmentKnowActivityModule.class)
public interface AssessmentKnowActivityComponent {

    void inject(AssessmentKnowActivity assessmentKnowActivity);
}
