// Stand-in for the in-house com.httploader module's HttpLoadCallback (not served by a registry):
// the outcome of HttpLoader.load, delivered on the main thread.
package com.httploader;

public interface HttpLoadCallback<T, E extends Exception> {

    /** A response arrived, whatever its status code. */
    void onSuccess(T data);

    /** No response: the request could not be made or was cut off. */
    void onError(E error);
}
