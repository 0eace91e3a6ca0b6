// Stand-in for the Unisound oral-evaluation SDK's error (com.unisound.edu.oraleval.sdk.sep15.SDKError).
// The project reads its category.
package com.unisound.edu.oraleval.sdk.sep15;

public class SDKError {

    public enum Category {
        Network,
        Server,
        Device,
        Unknown_word,
        Other
    }

    /** The category of the error. */
    public final Category category;
    public final String message;

    public SDKError(Category category, String message) {
        this.category = category;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SDKError{" + category + ", " + message + "}";
    }
}
