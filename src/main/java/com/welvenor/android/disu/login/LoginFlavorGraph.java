/*
 * Adds injection of ResetPasswordActivity to any component that extends it, such as
 * LoginComponent.
 */
package com.welvenor.android.disu.login;

interface LoginFlavorGraph {
    void inject(ResetPasswordActivity resetPasswordActivity);
}
