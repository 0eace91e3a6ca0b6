package la.syverex.courseplayer.audio;

/**
 * Audio toolkit types shared by the recorder parts.
 */
public interface IToolkit {

    /**
     * Format of the recorded audio as the waveform reads it: sampleRate in Hz, sampleCount the
     * samples in one buffer.
     */
    class PatAudioInfo {
        public int sampleRate;
        public int sampleCount;

        public PatAudioInfo(int sampleRate, int sampleCount) {
            this.sampleRate = sampleRate;
            this.sampleCount = sampleCount;
        }
    }
}
