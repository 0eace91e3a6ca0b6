/*
 * Wraps a failure from the Arc player as a PlayerError, built either from a code and sub-code pair
 * or from a Throwable. getMessage formats the codes together with the cause's message, and
 * canRetry sorts codes into retryable and final ones.
 */
package la.syverex.player.impl.arc;

import la.syverex.player.PlayerError;

public class ArcError implements PlayerError {
    private int code;
    private int subCode;
    private Throwable cause;

    ArcError(int error, int subError) {
        this.code = error;
        this.subCode = subError;
    }

    /**
     * When built from a Throwable, code and subCode stay 0, so the message shows (0, 0) and
     * canRetry returns false.
     */
    ArcError(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Without a cause the message part is left empty rather than printed as null.
        String message = cause == null ? "" : cause.getMessage();
        return String.format("Arc error (%d, %d), cause: %s", code, subCode, message);
    }

    @Override
    public boolean canRetry() {
        // The explicit cases are checked before the range test below, so they override it: 100404
        // returns false even though it lies in 100400..100599, while 100500 falls through and
        // returns true.
        switch (code) {
            case 100002:
            case 100005:
            case 100008:
            case 100009:
            case 100010:
            case 100011:
            case 100012:
            case 100013:
            case 100016:
                return true;

            case 100001:
            case 100003:
            case 100004:
            case 100006:
            case 100007:
            case 100014:
            case 100015:
            case 100017:
                return false;

            case 100401:
            case 100403:
            case 100404:
                return false;
        }

        // the remaining codes of this range can be retried
        if (code >= 100400 && code <= 100599) {
            return true;
        }

        if (code >= 200001 && code <= 200007) {
            return false;
        }

        return false;
    }

    @Override
    public Throwable getCause() {
        return null;
    }
}
