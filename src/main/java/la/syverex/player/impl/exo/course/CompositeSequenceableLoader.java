/*
 * Merges several loaders into one loader. It reports the earliest buffered and next-load positions
 * among the loaders that are not yet finished, and Long.MIN_VALUE once all of them are.
 * continueLoading keeps pushing only the loaders that lag furthest behind, pass after pass, until
 * a whole pass makes no progress.
 */
package la.syverex.player.impl.exo.course;

import com.google.android.exoplayer2.source.SequenceableLoader;

public class CompositeSequenceableLoader implements SequenceableLoader {

    protected final SequenceableLoader[] sequenceableLoaders;

    public CompositeSequenceableLoader(SequenceableLoader[] sequenceableLoaders) {
        this.sequenceableLoaders = sequenceableLoaders;
    }

    // Long.MIN_VALUE marks the end of the source.
    @Override
    public final long getBufferedPositionUs() {
        // Long.MAX_VALUE is the starting point, so any real position replaces it. For example,
        // loaders at 5_000_000 and Long.MIN_VALUE give 5_000_000, while two finished loaders leave
        // MAX_VALUE.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : sequenceableLoaders) {
            long loaderBufferedPositionUs = sequenceableLoader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        // MAX_VALUE survives only when every loader is finished, or when there are no loaders at
        // all. In both cases the composite reports the end of the source.
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : sequenceableLoaders) {
            long loaderNextLoadPositionUs = sequenceableLoader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader sequenceableLoader : sequenceableLoaders) {
            sequenceableLoader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgressThisIteration;
        boolean madeProgress = false;
        // Each pass recomputes the earliest position, because loading moves the loaders forward.
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            madeProgressThisIteration = false;
            // Only loaders whose next load position is the earliest are asked to continue.
            for (SequenceableLoader sequenceableLoader : sequenceableLoaders) {
                if (sequenceableLoader.getNextLoadPositionUs() == nextLoadPositionUs) {
                    madeProgressThisIteration |= sequenceableLoader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        // True if any pass made progress.
        return madeProgress;
    }
}
