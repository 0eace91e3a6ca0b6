// Stand-in for the media engine's RTMP data source factory extension
// (com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory). The RTMP client is native and not part of the
// stand-in: its data sources refuse rtmp:// uris with an IOException, which the player reports as a source error.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource(null, null);
    }
}
