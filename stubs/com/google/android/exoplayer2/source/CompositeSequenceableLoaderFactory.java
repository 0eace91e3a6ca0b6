// Stand-in for the media engine's factory of a loader made of several loaders, taken by MergingMediaPeriod.
package com.google.android.exoplayer2.source;

public interface CompositeSequenceableLoaderFactory {

    SequenceableLoader createCompositeSequenceableLoader(SequenceableLoader[] loaders);
}
