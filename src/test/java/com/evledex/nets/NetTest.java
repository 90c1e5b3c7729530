/*
 * Tests the network wrappers in SygNetService against BoxServer, each call driven to its answer by
 * the call helper. The tests cover the codec's round trip and signing, the init and password-login
 * endpoints, and the three special codes: 302 clears the login and posts LogoutEvent, 2013 posts
 * UpdateEvent, and 440 yields NeedValidCodeException until a verified captcha session is
 * registered with ValidCodeInterceptor. Events reach the events list only while this instance is
 * registered on the default EventBus, between setUp and tearDown.
 */
package com.evledex.nets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvenia.gamebox.sdk.util.DgCodecUtil;
import com.dorrevik.graphicsver.data.VerifyTO;
import com.dorrevik.graphicsver.net.ApiEntity;
import com.dorrevik.graphicsver.net.ApiHelper;
import com.dorrevik.graphicsver.net.DefaultHttpExecutor;
import com.evledex.accountshare.UserTO;
import com.evledex.datas.AccountManager;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.CommonInitTO;
import com.evledex.tos.events.LogoutEvent;
import com.evledex.tos.events.UpdateEvent;
import com.evledex.util.validcode.NeedValidCodeException;
import com.evledex.util.validcode.ValidCodeHelper;
import com.google.gson.Gson;

import gamebox.server.AntiAddictionRoutes;
import gamebox.server.BoxServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network layer against the replacement server: codec, signed requests, and codes 302 / 2013 / 440. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Collects the LogoutEvent and UpdateEvent posts seen during one test; JUnit makes a new
     * instance per test, so it starts empty each time.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LogoutEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onEvent(UpdateEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        // The @Subscribe methods receive nothing until the instance is registered; tearDown
        // unregisters it, so an earlier test's instance does not keep collecting.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Puts the server minimum back to 100 after every test, because code2013AsksForUpdate
        // raises it to 200 and later tests in the same run would otherwise meet the raised
        // minimum.
        BoxServer.db.addProperty("minVersionCode", 100);
    }

    /** Runs one wrapper call to its answer: the value given to onNext, or the error. */
    static <T> Object call(Consumer<BaseObserver<T>> request) throws InterruptedException {
        // A one-element array lets the anonymous observer hand the answer back, since the inner
        // class can only capture effectively final locals.
        Object[] result = new Object[1];
        // The three overrides cover success, a captcha demand and any other error, so whichever
        // outcome arrives fills result[0].
        request.accept(new BaseValidCodeObserver<T>(null) {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onNeedValidCode(NeedValidCodeException e) {
                result[0] = e;
            }

            @Override
            public void onSimpleError(Throwable e) {
                result[0] = e;
            }
        });
        // Polls up to 500 times at 10 ms, about 5 seconds in all, and idles the main looper each
        // round so callbacks posted to the main thread are delivered.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    static ResponseTO<UserTO> login(String account, String password) throws InterruptedException {
        // The explicit type witness fixes T, because the lambda alone gives call nothing to infer
        // it from; the cast is needed since call returns Object.
        return (ResponseTO<UserTO>) NetTest.<ResponseTO<UserTO>>call(o -> SygNetService.changePassword(account, password, o));
    }

    @Test
    public void codecRoundTripsAndSigns() {
        // The non-ASCII account name makes the round trip cover multibyte characters as well as
        // ASCII.
        String text = "{\"account\":\"玩家\",\"pwd\":\"x\"}";
        String sealed = DgCodecUtil.encryptString(text);
        assertFalse(sealed.contains("account"));
        assertEquals(text, DgCodecUtil.decryptString(sealed));
        // Input that cannot be unsealed gives an empty string, not an exception.
        assertEquals("", DgCodecUtil.decryptString("not a sealed text"));
        // The same three arguments must give the same signature, while changing only the last one
        // must change it.
        String sign = DgCodecUtil.signParams("key", "/user/loginAccount", "2");
        assertEquals(sign, DgCodecUtil.signParams("key", "/user/loginAccount", "2"));
        assertNotEquals(sign, DgCodecUtil.signParams("key", "/user/loginAccount", "3"));
    }

    @Test
    public void wrappersReachTheirEndpoints() throws Exception {
        // loadCommonInit is common/init; changePassword(account, pwd) is the password login
        @SuppressWarnings("unchecked")
        ResponseTO<CommonInitTO> init = (ResponseTO<CommonInitTO>) call(SygNetService::loadCommonInit);
        assertTrue(String.valueOf(init), init.isSuccess());
        assertFalse(init.getData().getIndexCategoryTabList().isEmpty());
        ResponseTO<UserTO> wrong = login("player01", "wrong");
        assertFalse(wrong.isSuccess());
        ResponseTO<UserTO> ok = login("player01", "abc12345");
        assertTrue(ok.getMsg(), ok.isSuccess());
        assertEquals("10001", ok.getData().getUid());
    }

    @Test
    public void code302LogsOut() throws Exception {
        UserTO user = login("player01", "abc12345").getData();
        // Replacing the token with one the server does not know makes the user-detail request
        // answer 302, and the test then expects the stored token cleared and a LogoutEvent posted.
        user.setToken("stale-token");
        AccountManager.login(user);
        ResponseTO<?> answer = (ResponseTO<?>) call(SygNetService::loadUserDetail);
        assertEquals(302, answer.getCode());
        assertEquals("", AccountManager.getLoginToken());
        assertTrue(events.stream().anyMatch(e -> e instanceof LogoutEvent));
    }

    @Test
    public void code2013AsksForUpdate() throws Exception {
        // Raising the server minimum to 200 puts the app's version below it, so the init request
        // is expected to answer 2013.
        BoxServer.db.addProperty("minVersionCode", 200);
        ResponseTO<?> answer = (ResponseTO<?>) call(SygNetService::loadCommonInit);
        assertEquals(2013, answer.getCode());
        assertTrue(events.stream().anyMatch(e -> e instanceof UpdateEvent));
    }

    @Test
    public void code440AsksForCaptchaThenRetries() throws Exception {
        // Three failed logins for player02 come first; the fourth attempt, even with the right
        // password, is then expected to come back as a NeedValidCodeException.
        for (int i = 0; i < 3; i++) {
            assertFalse(login("player02", "bad").isSuccess());
        }
        Object answer = NetTest.<ResponseTO<UserTO>>call(o -> SygNetService.changePassword("player02", "pass2024", o));
        assertTrue(String.valueOf(answer), answer instanceof NeedValidCodeException);
        ValidCodeHelper.ValidInParams in = ((NeedValidCodeException) answer).getValidParams();
        assertEquals(1, in.validType);
        // what ValidCodeHelper hands on after a passed captcha (valid-web/verify's session): the retry carries it
        ApiEntity code = ApiHelper.buildCodeEntity(null, "3", in.actionId);
        DefaultHttpExecutor.post(SygNet.serverUrl(code.url), code.buildFormBody());
        ApiEntity verify = ApiHelper.buildVerifyEntity(null, "3", in.actionId, AntiAddictionRoutes.captchaAnswer(in.actionId));
        ValidCodeHelper.ValidOutParams out = new ValidCodeHelper.ValidOutParams();
        out.actionId = in.actionId;
        out.vParams = new Gson().fromJson(DefaultHttpExecutor.post(SygNet.serverUrl(verify.url), verify.buildFormBody()), VerifyTO.class).getInfo();
        // The entry is keyed by the login path, so the next loginAccount request picks it up and
        // the server accepts it.
        ValidCodeInterceptor.INSTANCE.put("user/loginAccount", out);
        assertTrue(login("player02", "pass2024").isSuccess());
    }
}
