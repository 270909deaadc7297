// Stand-in for the User Messaging Platform's form error (a consent service, not rebuilt).
package com.google.android.ump;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
