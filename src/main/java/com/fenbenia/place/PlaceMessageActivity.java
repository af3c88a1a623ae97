/*
 * Lets the user type a message for a uuid, optionally tied to a positive pid whose title is shown,
 * sends it to the server and reports success back to the caller. One of the two newInstance
 * overloads builds the launch intent, and onCreate reads uuid, pid and pTitle back from its
 * extras. A text watcher keeps a length counter in step with the text. The post click handler,
 * guarded by the posting flag, sends a GET request with the token, uuid, content and optional pid.
 * It finishes with RESULT_OK only when the response code is 0.
 */
package com.fenbenia.place;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.basic.ViewExtKt;
import com.fenbenia.views.SimpleToolbar;

import java.util.Map;

public class PlaceMessageActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_message)
    EditText message;
    @BindView(R.id.tv_counts)
    TextView counts;

    /**
     * Zero means no pid: post sends pid only when it is above zero, and onCreate applies the same
     * test before showing the title.
     */
    private long pid = 0;
    private String pTitle = "";
    private String uuid = "";

    // Guards against submitting the same message twice
    private boolean posting = false;

    /**
     * Without pid or pTitle extras, onCreate reads pid as 0 and pTitle as null, so the title view
     * keeps its layout visibility.
     */
    public static Intent newInstance(Context context, String uuid) {
        Intent intent = new Intent(context, PlaceMessageActivity.class);
        intent.putExtra("uuid", uuid);
        return intent;
    }

    /**
     * pid goes in as a long extra to match getLongExtra in onCreate; an int stored under the same
     * key would read back as the default 0.
     */
    public static Intent newInstance(Context context, String uuid, long pid, String pTitle) {
        Intent intent = new Intent(context, PlaceMessageActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("pid", pid);
        intent.putExtra("pTitle", pTitle);
        return intent;
    }

    /**
     * Sets posting before any check so a tap during an in-flight request returns at once. The
     * empty-text path, a non-zero response and an error each reset it, so the user can retry; only
     * the success path leaves it set, since that path finishes the screen.
     */
    @OnClick(R.id.tv_post)
    void post() {
        if (posting) {
            return;
        }
        posting = true;
        // Empty text never reaches the network, but whitespace-only text counts as non-empty and
        // is sent.
        if (message.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入信息", Toast.LENGTH_SHORT).show();
            posting = false;
            return;
        }
        // Starts from the shared parameter map and adds the token, uuid and current text. For
        // example, pid 3 adds a pid entry of 3, while pid 0 sends no pid key at all.
        Map<String, Object> p = RetrofitUtils.parameter();
        p.put("access_token", AppLog.accessToken(this));
        p.put("uuid", uuid);
        p.put("content", message.getText().toString());
        if (pid > 0) {
            p.put("pid", pid);
        }
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet(
                "/api/ski_ranch_messages/create",
                RetrofitUtils.header("5001", "1.7.0"), p, new RetrofitUtils.CallBack<PlaceMessageInputEntity>() {
                    @Override
                    public void onSuccess(PlaceMessageInputEntity res) {
                        // Success requires a non-null response with code 0; the caller then
                        // receives RESULT_OK with the boolean extra success set to true.
                        if (res != null && res.getCode() == 0) {
                            Intent i = new Intent();
                            i.putExtra("success", true);
                            setResult(RESULT_OK, i);
                            finish();
                        } else {
                            posting = false;
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // A failed request only re-enables posting; no message is shown to the
                        // user.
                        posting = false;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewExtKt.statusBarStyle(PlaceMessageActivity.this, "#00000000",
                "#FFFFFFFF", true, true, false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.zoo_activity_place_messaga);
        ButterKnife.bind(this);

        // The toolbar's back area finishes the activity unless it is already finishing.
        toolbar.getBackLayout().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }
        );

        // A missing pid reads as 0 and missing strings read as null, which the checks below
        // handle.
        pid = getIntent().getLongExtra("pid", 0L);
        pTitle = getIntent().getStringExtra("pTitle");
        uuid = getIntent().getStringExtra("uuid");

        // Without a uuid, onCreate stops here, so the title is not shown and the counter listener
        // is never attached.
        if (uuid == null || uuid.isEmpty()) {
            return;
        }
        if (pid > 0 && pTitle != null && !pTitle.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            title.setText(pTitle);
        }
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 50, e.g. 12 typed characters display as 12/50; the
                // text itself is not capped here.
                counts.setText(String.format("%s/50",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
