/*
 * Runs the homepage activity search screen. On start, history is read from SharedPreferences as a
 * JSON array and kept in memory with the most recent entry first; it is written back after every
 * search or clear, and each change rebuilds the tag group. Typing swaps the pre-search layout for
 * a suggestion list built from history and from recommended activity names; those names arrive
 * later from the server and stay empty until that request succeeds. The keyboard action, a history
 * tag and a suggestion all end in search, which updates history and opens the filtered results
 * screen.
 */
package com.fenbenia.homepage.updated;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.TalteVo.R;
import com.TalteVo.others.utils.RetrofitUtils;
import com.TalteVo.utils.Constants;
import com.fenbenia.basic.AppLog;
import com.fenbenia.homepage.ActivitiesItem;
import com.fenbenia.homepage.HomepageActivities;
import com.fenbenia.homepage.updated.adapter.RecommendAdapter;
import com.fenbenia.homepage.updated.adapter.SearchMatchAdapter;
import com.fenbenia.homepage.updated.adapter.SearchTagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity search of the homepage: search history tags (kept on the device), recommended
 * activities, and suggestions from the history and the recommended names while typing. A search
 * opens HomepageFilteredActivity with the keyword.
 */
public class HomepageSearchActivity extends AppCompatActivity {
    private static final String PREFS = "homepage_search";
    private static final String KEY_HISTORY = "history";
    /**
     * Upper bound on stored history entries; entries beyond it are dropped from the end.
     */
    private static final int MAX_HISTORY = 10;

    TextView toolbarTitle;
    EditText etSearch;
    NestedScrollView layoutBeforeSearch;
    RecyclerView rvSearchMatch;
    TextView searchTitle;
    TagFlowLayout historyTagGroup;
    LinearLayout layoutRecommend;
    TextView recommendTitle;
    RecyclerView rvRecommend;

    /**
     * Most recent first, no duplicates, at most MAX_HISTORY entries.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Names from the last recommended list received; they are used only for suggestions.
     */
    private final List<String> recommendNames = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private SearchMatchAdapter matchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_search);
        ButterKnife.bind(this);

        history.addAll(readHistory());
        // Position indexes history directly; this works because the adapter's copy is rebuilt from
        // the same list by showHistory after every change.
        historyTagGroup.setOnTagClickListener((view, position, parent) -> {
            search(history.get(position));
            return true;
        });
        showHistory();

        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        recommendAdapter = new RecommendAdapter();
        rvRecommend.setAdapter(recommendAdapter);
        // Stays hidden until getRecommend succeeds with a non-empty list, so a failed request
        // leaves it hidden.
        layoutRecommend.setVisibility(View.GONE);

        rvSearchMatch.setLayoutManager(new LinearLayoutManager(this));
        matchAdapter = new SearchMatchAdapter(this::search);
        rvSearchMatch.setAdapter(matchAdapter);

        // Only the search action is consumed; other actions return false so the system handles
        // them.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the text cleared by clearSearch, which switches
                // back to the pre-search layout.
                showMatches(s.toString().trim());
            }
        });
        getRecommend();
    }

    /**
     * Suggestions are the history tags and recommended names that contain the typed text; an
     * empty box shows the history and recommendations again.
     */
    private void showMatches(String keyword) {
        if (keyword.isEmpty()) {
            rvSearchMatch.setVisibility(View.GONE);
            layoutBeforeSearch.setVisibility(View.VISIBLE);
            return;
        }
        List<String> matches = new ArrayList<>();
        // History matches come first, then recommended ones, and contains is a case-sensitive
        // substring test. For keyword "zoo", history ["zoo day","park"] and recommended ["zoo
        // day","zoo night"] give ["zoo day","zoo night"], with the duplicate dropped.
        for (String candidate : history) {
            if (candidate.contains(keyword) && !matches.contains(candidate)) matches.add(candidate);
        }
        for (String candidate : recommendNames) {
            if (candidate.contains(keyword) && !matches.contains(candidate)) matches.add(candidate);
        }
        matchAdapter.setData(matches, keyword);
        rvSearchMatch.setVisibility(View.VISIBLE);
        layoutBeforeSearch.setVisibility(View.GONE);
    }

    private void search(String keyword) {
        // Shows a short toast and stops, so empty text never reaches history or the results
        // screen.
        if (keyword == null || keyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyword moves to the front: history [a, b, c] searched with "b" becomes [a, c], then
        // [b, a, c]. A new keyword added to ten entries makes eleven, and the last one is removed.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) history.remove(history.size() - 1);
        // Saved and redrawn before the results screen opens, so the tags are already current when
        // the user comes back.
        saveHistory();
        showHistory();
        startActivity(HomepageFilteredActivity.newInstance(this, keyword));
    }

    private void showHistory() {
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        searchTitle.setVisibility(visibility);
        historyTagGroup.setVisibility(visibility);
        findViewById(R.id.tv_clear_history).setVisibility(visibility);
        // Gets a fresh copy each time, so later edits to history do not change what the adapter
        // holds until the next call.
        historyTagGroup.setAdapter(new SearchTagAdapter(new ArrayList<>(history)));
    }

    private void getRecommend() {
        // Called once per onCreate; the request carries the stored access token.
        RetrofitUtils.getHttpUtils(Constants.NEWURL).doGet("/api/homepage/getRecPop",
                RetrofitUtils.header("5001", "1.7.0"),
                RetrofitUtils.parameter("access_token", AppLog.accessToken(this)),
                new RetrofitUtils.CallBack<HomepageActivities>() {
                    @Override
                    public void onSuccess(HomepageActivities bean) {
                        // Ignores replies that arrive after finishing, and any reply whose code is
                        // not 0 or that has no data.
                        if (isFinishing() || bean == null || bean.getCode() != 0 || bean.getData() == null) {
                            return;
                        }
                        List<ActivitiesItem> recommend = bean.getData().getRecommend();
                        // Replaced, not appended, so suggestions reflect only the latest list.
                        recommendNames.clear();
                        for (ActivitiesItem item : recommend) recommendNames.add(item.getAct_name());
                        recommendTitle.setText(bean.getData().getMenuName().getRecommend());
                        recommendAdapter.setList(recommend);
                        layoutRecommend.setVisibility(recommend.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    private List<String> readHistory() {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array, which gives an empty history on first run.
            JSONArray array = new JSONArray(prefs().getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            // Malformed stored text is only logged; the entries read before the failure are kept.
            e.printStackTrace();
        }
        return list;
    }

    private void saveHistory() {
        // apply writes in the background, while the in-memory list is already current.
        prefs().edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    void close() {
        finish();
    }

    void clearSearch() {
        // Empties the box; through the text watcher this hides the suggestions and shows history
        // again.
        etSearch.setText("");
    }

    void clearHistoryTags() {
        // Clears both memory and storage; showHistory then hides the history title, the tags and
        // the clear button, since the list is now empty.
        history.clear();
        saveHistory();
        showHistory();
    }
}
