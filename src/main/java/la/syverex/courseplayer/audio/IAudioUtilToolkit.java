package la.syverex.courseplayer.audio;

/**
 * Audio recorder toolkit the waveform view reads its audio format from.
 */
public interface IAudioUtilToolkit extends IToolkit {

    PatAudioInfo patAudioInfo();
}
