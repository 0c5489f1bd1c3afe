/*
 * Declares a runtime-retained javax.inject scope annotation for marking components and their
 * scoped bindings.
 */
package com.welvenor.android.disu.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
