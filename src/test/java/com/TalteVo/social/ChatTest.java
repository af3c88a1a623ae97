/*
 * Opens a private chat through the chat kit and drives the report dialog on it twice. Cancelling
 * leaves the callback uncalled, while confirming passes the typed text to it and removes the
 * dialog. openChat is shared with the other chat flows: it builds a chat screen from the intent
 * the kit started, after proving that intent resolves to ConversationActivity.
 */
package com.TalteVo.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.TalteVo.R;
import com.TalteVo.imlibs.ConversationActivity;
import com.TalteVo.imlibs.ReportConversationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.rong.imkit.RongIM;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The chat screen as the kit opens it for startPrivateChat: the rong:// intent must reach ConversationActivity. */
    static ConversationActivity openChat(Intent chat) {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
    }

    @Test
    public void aReportedConversationHandsTheTextOverAndCancelReportsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        RongIM.getInstance().startPrivateChat(app, "90001", "雪道飞鱼");
        ConversationActivity chat = openChat(shadowOf(app).getNextStartedActivity());
        // A one-element array lets the callback lambda store the text, since a local captured by a
        // lambda must be effectively final.
        String[] reported = {null};
        // The builder lambda sets the fragment manager and the callback. It returns Unit.INSTANCE
        // because it is a Kotlin function called from Java.
        ReportConversationDialog.Companion.show(b -> {
            b.fm = chat.getFragmentManager();
            b.setCallback(content -> reported[0] = content);
            return Unit.INSTANCE;
        });
        // Idling the main looper lets the fragment transaction commit, so the dialog can then be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        ReportConversationDialog dialog = (ReportConversationDialog) chat.getFragmentManager().findFragmentByTag("ReportConversationDialog");
        // After prompt_left is clicked the callback must not have been called.
        dialog.getView().findViewById(R.id.prompt_left).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(reported[0]);
        // The dialog is shown anew, so it is looked up again instead of reusing the earlier
        // reference.
        ReportConversationDialog.Companion.show(b -> {
            b.fm = chat.getFragmentManager();
            b.setCallback(content -> reported[0] = content);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        dialog = (ReportConversationDialog) chat.getFragmentManager().findFragmentByTag("ReportConversationDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("发送广告");
        dialog.getView().findViewById(R.id.prompt_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("发送广告", reported[0]);
        // Once confirmed, the dialog is no longer held by the fragment manager.
        assertNull(chat.getFragmentManager().findFragmentByTag("ReportConversationDialog"));
    }
}
