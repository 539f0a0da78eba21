package com.telletra.app.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the Retrofit that EverydayTiMuActivityModule provides for its HttpApi.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EverydayTiMuURL {
}
