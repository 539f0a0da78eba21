package com.telletra.app.base;

/**
 * Base of every contract's Presenter. The screens hand themselves over after injection
 * (presenters are built with no view) and take themselves back when they are destroyed.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
