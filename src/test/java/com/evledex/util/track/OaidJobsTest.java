package com.evledex.util.track;

import static com.evledex.AppStartTest.startApp;
import static com.evledex.AppStartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evledex.util.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The OAID lookup of a plain start (this class runs in a JVM of its own, so the start is the
 * process's first), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class OaidJobsTest {

    @Test
    public void startFetchesTheCertificateThenTimesOutAndKeepsTheEmptyResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startApp();
        // the device has no certificate: the start's lookup fetched one from api/misc/checkOaidCert
        assertTrue(waitFor(() -> app.getSharedPreferences("oaidFacade", 0).getString("remote_cert", "").contains(app.getPackageName())));
        // with it the device gives no answer: the waiting lookups end in the timeout
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("DeviceInfo").stream()
                .anyMatch(l -> l.msg.equals("onRefreshOaidResult pendingOaidCallback, code=408")), 8000));
        String[] cached = new String[1];
        DeviceInfo.fetchOaid(app, (code, msg, oaid, vaid, aaid) -> cached[0] = code + ":" + oaid);
        assertEquals("200:", cached[0]);
    }
}
