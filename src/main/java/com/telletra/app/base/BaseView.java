package com.telletra.app.base;

/**
 * Base of every contract's View.
 */
public interface BaseView {
}
