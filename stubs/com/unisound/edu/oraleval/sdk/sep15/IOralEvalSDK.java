// Stand-in for the Unisound oral-evaluation SDK's session (com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK).
// Obfuscated names as the project calls them: a() = stop and evaluate, b() = cancel; the nested
// a_2 is the session callback.
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {

    /** Stops recording and evaluates what was heard. */
    void a();

    /** Cancels the session without a result. */
    void b();

    enum EndReason {
        /** stop was called. */
        UserAction,
        /** voice activity detection ended the recording. */
        VoiceEnd
    }

    /** Error of the on-device evaluator. */
    class OfflineSDKError {
        public final String message;

        public OfflineSDKError(String message) {
            this.message = message;
        }
    }

    /** Session callback. */
    interface a_2 {
        /** The session was cancelled. */
        void b();

        /** The session failed without an error report. */
        void a();

        /** Recording started. */
        void b(IOralEvalSDK sdk, int status);

        /** Evaluation finished: result JSON, whether it was evaluated offline, audio url, end reason. */
        void a(IOralEvalSDK sdk, String result, boolean offline, String url, EndReason reason);

        void a(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        /** A partial result. */
        void a(IOralEvalSDK sdk, String partial);

        /** Encoded audio. */
        void b(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        /** Recorded PCM audio. */
        void a(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        /** Input volume, 0..100. */
        void a(IOralEvalSDK sdk, int volume);
    }
}
