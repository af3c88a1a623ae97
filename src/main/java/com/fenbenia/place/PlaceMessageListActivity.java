/*
 * Shows the messages posted for one place, identified by the "uuid" extra, and lets the user post
 * a new message or reply to one. The list is loaded with a single GET request in getMessages and
 * shown through an anonymous BaseAdapter. Posting and replying both open PlaceMessageActivity
 * through messageLauncher. When that screen returns RESULT_OK, the list is reloaded and
 * needRefresh is set. Leaving the screen by the system back or the toolbar back then returns
 * RESULT_OK with "success" true to the caller. Without a uuid, onCreate stops early and neither
 * the launcher nor the adapter is created.
 */
package com.fenbenia.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.basic.adapter.BaseAdapter;
import com.fenbenia.basic.image.ImageExtKt;
import com.fenbenia.views.SimpleToolbar;

import java.util.HashMap;
import java.util.Map;

public class PlaceMessageListActivity extends AppCompatActivity {
    /**
     * The uuid is stored under the "uuid" key, and onCreate reads it back with the same key.
     */
    public static Intent newInstance(Context context, String uuid) {
        Intent intent = new Intent(context, PlaceMessageListActivity.class);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    private ActivityResultLauncher<Intent> messageLauncher;
    /**
     * Set once any launched compose screen returns RESULT_OK and never cleared, so every later
     * exit reports success to the caller.
     */
    private boolean needRefresh = false;

    @BindView(R.id.rv_messages)
    RecyclerView messages;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    private String uuid;
    private BaseAdapter<MessageEntity, BaseViewHolder> adapter;

    @OnClick(R.id.tv_post)
    void post() {
        // Passes only the place uuid, which opens the compose screen for a new message; the reply
        // path in the adapter also passes a message id and its content.
        messageLauncher.launch(PlaceMessageActivity.newInstance(this, uuid));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launcher stays null when onCreate returned early for a missing uuid, so it is
        // unregistered only if it was created.
        if (messageLauncher != null) {
            messageLauncher.unregister();
        }
    }

    @Override
    public void onBackPressed() {
        // Takes the same decision as the toolbar back button, so both exits report a refresh to
        // the caller in the same way.
        if (needRefresh) {
            finishWithResult();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The caller sees RESULT_OK with "success" set to true, which tells it that messages changed
     * while this screen was open.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("success", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(this, "#00000000", "#FFFFFFFF", true, true, false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.zoo_activity_place_messaga_list);
        ButterKnife.bind(this);
        // The toolbar back button replaces the action bar hidden above and mirrors onBackPressed.
        toolbar.getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps while the activity is already finishing do nothing, so
                // finishWithResult or finish runs only once.
                if (!isFinishing()) {
                    if (needRefresh) {
                        finishWithResult();
                    }
                    else {
                        finish();
                    }
                }
            }
        });
        uuid = getIntent().getStringExtra("uuid");
        // A null or empty uuid leaves an empty screen: no launcher is registered, no adapter is
        // attached and no request is sent.
        if (uuid == null || uuid.isEmpty()) {
            return;
        }
        // Registration happens in onCreate because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED.
        messageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result != null) {
                    // A cancelled or failed compose screen leaves both the list and needRefresh as
                    // they were.
                    if (result.getResultCode() == RESULT_OK) {
                        needRefresh = true;
                        getMessages();
                    }
                }
            }
        });
        messages.setLayoutManager(new LinearLayoutManager(this));
        // Each MessageEntity fills its own row: content, time and nickname as text, plus a
        // circular avatar.
        adapter = new BaseAdapter<MessageEntity, BaseViewHolder>(R.layout.item_place_message_item) {
            @Override
            protected void convert(BaseViewHolder holder, MessageEntity item) {
                TextView tvContent = holder.findView(R.id.tv_content);
                TextView tvTime = holder.findView(R.id.tv_time);
                TextView tvName = holder.findView(R.id.tv_name);
                TextView tvMessage = holder.findView(R.id.tv_message);

                tvContent.setText(item.getContent());
                tvTime.setText(item.getCreate_time());
                tvName.setText(item.getNickname());
                ImageExtKt.displayCircleImage((ImageView) holder.findView(R.id.avatar), item.getAvatar());

                tvMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply sends the message id and its content along with the place uuid,
                        // and its result goes to the same callback as a new post.
                        messageLauncher.launch(PlaceMessageActivity.newInstance(PlaceMessageListActivity.this, uuid, item.getMessage_id(), item.getContent()));
                    }
                });
            }
        };
        messages.setAdapter(adapter);
        getMessages();
    }

    /**
     * Always asks for page 1 with pageSize 99 and replaces the whole list, so there is no paging.
     * A reload after posting refetches everything.
     */
    private void getMessages() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 99);
        map.put("access_token", AppLog.accessToken(this));
        map.put("uuid", uuid);
        RetrofitUtils.getHttpUtils(Constants.NEWURL)
                .doGet("/api/ski_ranch_messages/index", RetrofitUtils.header("5001", "1.7.0"), map, new RetrofitUtils.CallBack<PlaceMessage>() {
                    @Override
                    public void onSuccess(PlaceMessage placeMessage) {
                        // A null body, a null data wrapper or a null inner list each leave the
                        // current list shown unchanged.
                        if (placeMessage != null) {
                            if (placeMessage.getData() != null) {
                                if (placeMessage.getData().getData() != null) {
                                    adapter.setList(placeMessage.getData().getData());
                                }
                            }
                        }
                    }

                    // Errors are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
