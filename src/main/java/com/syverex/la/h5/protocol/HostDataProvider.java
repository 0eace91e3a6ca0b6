package com.syverex.la.h5.protocol;

/**
 * A web host that has data for its page (getInteractiveQuestion) implements this.
 */
public interface HostDataProvider {
    Object getHostData();
}
