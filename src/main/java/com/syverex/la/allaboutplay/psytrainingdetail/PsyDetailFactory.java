/*
 * Supplies MediaPlayRepo objects: get() delegates to newInstance(), which builds a new repository
 * on each call, and provider() returns the single factory created in the static block, so nothing
 * is cached.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import dagger.internal.Factory;

public final class PsyDetailFactory implements Factory<MediaPlayRepo>
{
    private static final PsyDetailFactory INSTANCE;
    
    @Override
    public final MediaPlayRepo get() {
        return this.newInstance();
    }
    
    public MediaPlayRepo newInstance() {
        return new MediaPlayRepo();
    }
    
    public static Factory<MediaPlayRepo> provider() {
        return PsyDetailFactory.INSTANCE;
    }
    
    static {
        INSTANCE = new PsyDetailFactory();
    }
}
