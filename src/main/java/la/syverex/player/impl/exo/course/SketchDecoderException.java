/*
 * Checked error from the course decoder, which CourseVideoRenderer rethrows as an
 * ExoPlaybackException.
 */
package la.syverex.player.impl.exo.course;

public class SketchDecoderException extends Exception {
	public SketchDecoderException(String message) {
		super(message);
	}

	public SketchDecoderException(Exception e) {
		super (e);
	}

    public SketchDecoderException(String message, Throwable cause) {
        super (message, cause);
    }
}
