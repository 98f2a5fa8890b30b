/*
 * Runs the shared start path from AppStartTest without calling StubServer first in this class,
 * then checks that the repository's first server group was marked as coming from the bundled
 * configuration.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.ServerRepository;

/** The start with no backend reachable: the server list comes from the bundled copy. */
@RunWith(RobolectricTestRunner.class)
public class AppStartOfflineTest {
    @Test
    public void startWithTheBackendDownUsesTheBundledServerList() {
        AppStartTest.startApp();
        // The test reads only the first group's response source, so it fails if the server list is
        // empty.
        assertEquals("default_local_cfg", ServerRepository.getServerResponse().serverGroups.get(0).getResponseSource());
    }
}
