// Stand-in for the media engine's DefaultHttpDataSourceFactory (shrunk name `upstream.m`): http and https only.
package com.google.android.exoplayer2.upstream;

public final class m implements DataSource.Factory {

    private final String userAgent;
    private final TransferListener listener;

    public m(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        DataSource dataSource = new DefaultDataSource(null, userAgent);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
