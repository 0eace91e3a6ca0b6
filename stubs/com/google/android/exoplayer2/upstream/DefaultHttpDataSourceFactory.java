// Stand-in for the media engine's DefaultHttpDataSourceFactory
// (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory): http and https only.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final TransferListener listener;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        // ExoPlayer's factory returns a DefaultHttpDataSource; this stub returns a
        // DefaultDataSource instead.
        DataSource dataSource = new DefaultDataSource(null, userAgent);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
