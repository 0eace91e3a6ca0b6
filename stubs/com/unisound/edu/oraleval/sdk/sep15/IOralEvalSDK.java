// Stand-in for the Unisound oral-evaluation SDK's session (com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK).
// stop() stops and evaluates, cancel() cancels; the nested ICallback is the session callback. Two
// callback methods keep the obfuscated names the project calls (a() and a(sdk, String)), whose
// real names are not shown by their use.
package com.unisound.edu.oraleval.sdk.sep15;

public interface IOralEvalSDK {

    /** Stops recording and evaluates what was heard. */
    void stop();

    /** Cancels the session without a result. */
    void cancel();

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
    interface ICallback {
        /** The session was cancelled. */
        void onCancel();

        /** The session failed without an error report. */
        void a();

        /** Recording started. */
        void onStart(IOralEvalSDK sdk, int status);

        /** Evaluation finished: result JSON, whether it was evaluated offline, audio url, end reason. */
        void onStop(IOralEvalSDK sdk, String result, boolean offline, String url, EndReason reason);

        void onError(IOralEvalSDK sdk, SDKError error, OfflineSDKError offlineError);

        /** A partial result. */
        void a(IOralEvalSDK sdk, String partial);

        /** Encoded audio. */
        void onOpusData(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        /** Recorded PCM audio. */
        void onAudioData(IOralEvalSDK sdk, byte[] buffer, int offset, int length);

        /** Input volume, 0..100. */
        void onVolume(IOralEvalSDK sdk, int volume);
    }
}
