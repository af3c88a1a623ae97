/*
 * Follows the session token end to end. A token saved under new_access_token through CommonUtils'
 * prefs is read back by SharedPreferenceUtil and sent as access_token on a wallet-info GET. A
 * token the backend does not know leads to UserLoginActivity being started, and no answer is
 * delivered. The get helper collects answers into a list that the test polls, because the callback
 * arrives after the call returns.
 */
package com.TalteVo.others.utils;

import android.content.Context;
import android.content.Intent;

import com.TalteVo.control.activity.UserLoginActivity;
import com.TalteVo.control.newBean.bean.BaseBean;
import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.CommonUtils;
import com.TalteVo.utils.Constants;
import com.TalteVo.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session token every screen rests on: stored through CommonUtils, read back, sent, and refused. */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest {

    /**
     * Returns the list at once, still empty; onSuccess fills it later, so callers must poll it
     * with waitUntil rather than read it straight away.
     */
    private static List<BaseBean> get(String token) {
        List<BaseBean> answers = new ArrayList<>();
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/wallet/info", RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", token), new RetrofitUtils.CallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        answers.add(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // An error reported through this callback throws AssertionError instead of
                        // being collected.
                        throw new AssertionError(errorMsg);
                    }
                });
        return answers;
    }

    @Test
    public void theStoredTokenIsSentAndAnUnknownOneLeadsToLogin() {
        Context app = RuntimeEnvironment.getApplication();
        String token = TestSupport.login("13900000301");
        // commit() writes synchronously, so the read on the next line already sees the new token.
        CommonUtils.getInstance().getBestDoInfoSharedPrefs(app).edit().putString("new_access_token", token).commit();
        assertEquals(token, SharedPreferenceUtil.getNewAccessToken());

        List<BaseBean> answers = get(SharedPreferenceUtil.getNewAccessToken());
        TestSupport.waitUntil(() -> !answers.isEmpty());
        assertEquals(0, answers.get(0).getCode());
        // The last recorded wallet-info call is this test's request, and its access_token must
        // equal the stored token.
        List<java.util.Map<String, String>> calls = TestSupport.backend().calls("api/wallet/info");
        assertEquals(token, calls.get(calls.size() - 1).get("access_token"));

        // For the unknown token the test waits for a started activity, not for an answer, and then
        // checks that onSuccess never added anything.
        List<BaseBean> refused = get("not-a-token");
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(refused.isEmpty());
    }
}
