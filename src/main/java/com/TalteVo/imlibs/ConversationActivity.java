/*
 * Shows a chat screen titled from the static type field and from the "title" query parameter of
 * the launching Intent's data Uri, and makes the action bar's home button close the screen.
 */
package com.TalteVo.imlibs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;

import com.TalteVo.R;

public class ConversationActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance: whatever a caller sets before launching
     * picks the title branch in onCreate, and an unmatched value keeps the default title.
     */
    public static String type = "normal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The Intent must carry a data Uri, since getQueryParameter is called on it directly.
        String title = uri.getQueryParameter("title");

        switch (type) {
            case "normal":
                // An absent or empty title falls back to the anonymous-user title.
                if (title != null && !title.equals("")) {
                    setTitle("与" + title + "聊天中");
                } else {
                    setTitle("与匿名用户聊天中");
                }
                break;
            case "nearby":
                setTitle("附近的人");
                break;
            case "world":
                setTitle("世界聊天");
                break;
            default:
                break;
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!=null){
            //设置Home按钮
            supportActionBar.setHomeButtonEnabled(true);
            //设置该显示页面Home按钮可以点击
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // A home tap finishes the activity and reports the item as handled; every other item
            // goes to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
