/*
 * Logs a fixed message through the shared Logger when breadcrumb handler registration fails,
 * without using the breadcrumb passed in.
 */
package app.crash;

import androidx.annotation.Nullable;

import app.logging.Logger;

public class BreadcrumbHandler implements BreadcrumbListener {
    @Override
    public void onRegisterFailed(@Nullable Breadcrumb breadcrumb) {
        Logger.getInstance().log("Could not register handler for breadcrumbs events.");
    }
}
