/*
 * Gives AssessmentKnowActivity its presenter when it is injected. The Dagger component builds this
 * with a presenter provider, and injectMembers passes that provider to
 * BaseMVPActivity_MembersInjector, which sets mPresenter on the activity.
 */
package com.telletra.app.view.assessment;

import com.telletra.app.base.BaseMVPActivity_MembersInjector;
import com.telletra.app.presenter.AssessmentKnowPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentKnowActivity_MembersInjector
        implements MembersInjector<AssessmentKnowActivity> {
    private final Provider<AssessmentKnowPreseneter> mPresenterProvider;

    public AssessmentKnowActivity_MembersInjector(
            Provider<AssessmentKnowPreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AssessmentKnowActivity> create(
            Provider<AssessmentKnowPreseneter> mPresenterProvider) {
        return new AssessmentKnowActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AssessmentKnowActivity instance) {
        // A null activity fails at once instead of inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
