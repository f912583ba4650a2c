// Stand-in for KeepLive (com.fanjun.keeplive): told when the keep-alive work starts and stops.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
