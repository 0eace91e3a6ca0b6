// Stand-in for the media engine's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory):
// local files, assets, content and http.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final String userAgent;
    private final TransferListener listener;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        // Keeps the given context when its application context is null; the library always stores
        // the application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        DataSource dataSource = new DefaultDataSource(context, userAgent);
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
