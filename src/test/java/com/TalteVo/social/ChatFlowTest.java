/*
 * Checks two chat flows against the test backend. In the first, the welcome screen connects the
 * chat kit with the stored token. In the second, a conversation started from the fans list
 * exchanges a sent and a received message and then appears in the social screen. Both read the
 * logged-in user's data from the taltevo_info preferences, so each id or token is read right after
 * the login it belongs to.
 */
package com.TalteVo.social;

import static com.TalteVo.social.SocialTests.texts;
import static com.TalteVo.testing.ViewLookup.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TalteVo.MyApplication;
import com.TalteVo.R;
import com.TalteVo.control.activity.SocialActivity;
import com.TalteVo.control.activity.WelcomeStartActivity;
import com.TalteVo.control.newBean.fragmentSocial.SocialFansFragment;
import com.TalteVo.control.newBean.fragmentSocial.SocialOfficialFragment;
import com.TalteVo.imlibs.ConversationActivity;
import com.TalteVo.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {

    /**
     * The preference file that holds user_id, rong_token and new_access_token for the current
     * login.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("taltevo_info", Context.MODE_PRIVATE);
    }

    @Test
    public void theStartScreenStartsTheChatKitAndConnectsTheSession() {
        TestSupport.login("13900001206");
        Robolectric.buildActivity(WelcomeStartActivity.class).setup();
        // The token is captured once after setup, and the kit's current user id is polled until it
        // equals that token.
        String token = prefs().getString("rong_token", "");
        TestSupport.waitUntil(() -> token.equals(RongIM.getInstance().getCurrentUserId()));
        // SealExtensionModule is the kit's extension config: no file plugin in the "+" panel
        assertTrue(RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(Conversation.ConversationType.PRIVATE, "90001").isEmpty());
    }

    @Test
    public void aChatWithAFanShowsInTheChatAndInTheSocialList() {
        // login returns the access token. The fan's token and user id are saved before the second
        // login replaces the stored values.
        String fan = TestSupport.login("13900001207");
        String fanId = prefs().getString("user_id", "");
        TestSupport.login("13900001208");
        // The fan follows the second user (fid is the second user's id), so that user's fans list
        // has exactly one row.
        TestSupport.post("api/follow/add", "access_token=" + fan + "&fid=" + prefs().getString("user_id", ""));
        // No start screen runs in this test, so the chat kit is connected for the second user
        // here.
        MyApplication.getInstance().connect(prefs().getString("rong_token", ""));

        SocialFansFragment fans = Robolectric.buildActivity(SocialFansFragment.class).setup().get();
        RecyclerView list = fans.findViewById(R.id.social_fans_list);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The fan row starts a chat through the kit, and openChat also checks that the intent
        // resolves to ConversationActivity.
        ConversationActivity chat = ChatTest.openChat(shadowOf(fans).getNextStartedActivity());
        assertEquals("与用户1207聊天中", chat.getTitle().toString());

        all(chat.getWindow().getDecorView(), EditText.class).get(0).setText("周末一起滑雪吗");
        // The first EditText and first Button in the chat window are used as the input box and the
        // send button.
        all(chat.getWindow().getDecorView(), Button.class).get(0).performClick();
        // The reply is a private message in the conversation with the fan, with the fan set as
        // sender, pushed in through receive so it arrives as incoming.
        Message reply = Message.obtain(fanId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("好呀"));
        reply.setSenderUserId(fanId);
        RongIMClient.getInstance().receive(reply);
        ListView messages = all(chat.getWindow().getDecorView(), ListView.class).get(0);
        // Two list children are expected: the sent text and the received reply.
        TestSupport.waitUntil(() -> messages.getChildCount() == 2);
        assertTrue(texts(messages).contains("周末一起滑雪吗"));
        assertTrue(texts(messages).contains("好呀"));

        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        TextView official = social.findViewById(R.id.social_official_message);
        // The official row must show the latest official message, and the conversation preview in
        // the pager must show the reply.
        TestSupport.waitUntil(() -> official.getText().toString().equals("雪季开板啦"));
        TestSupport.waitUntil(() -> texts(social.findViewById(R.id.social_viewpager)).contains("好呀"));
        assertTrue(texts(social.findViewById(R.id.social_viewpager)).contains("用户1207"));
        social.findViewById(R.id.social_official).performClick();
        Intent next = shadowOf(social).getNextStartedActivity();
        assertEquals(SocialOfficialFragment.class.getName(), next.getComponent().getClassName());
        // The official row passes new_access_token from the preferences as the access_token extra.
        assertEquals(prefs().getString("new_access_token", ""), next.getStringExtra("access_token"));
    }
}
