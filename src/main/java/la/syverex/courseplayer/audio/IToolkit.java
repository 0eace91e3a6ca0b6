package la.syverex.courseplayer.audio;

/**
 * Audio toolkit types shared by the recorder parts.
 */
public interface IToolkit {

    /**
     * Format of the recorded audio as the waveform reads it: offset is the sample rate in Hz,
     * bufSize2 the samples in one buffer.
     */
    class PatAudioInfo {
        public int offset;
        public int bufSize2;

        public PatAudioInfo(int offset, int bufSize2) {
            this.offset = offset;
            this.bufSize2 = bufSize2;
        }
    }
}
