/*
 * Shows a searchable list of topics and hands the chosen or newly created topic back to the
 * activity that started this one. One list instance is shared with TopicsAdapter. loadTopics
 * refills that list from TopicPresenter.selectTopics and notifies the adapter: unfiltered on
 * create, with the typed text when the keyboard search action fires, and unfiltered again whenever
 * the box becomes empty. returnTopicResult writes the id and title as JSON onto the launch intent,
 * sets RESULT_OK and finishes. insertTopic creates a topic through the presenter and passes the
 * returned id to returnTopicResult.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.InsertTopicsBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectTopicsBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.TopicsAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.TopicPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTopicsActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.img_edt_clear)
    ImageView img_edt_clear;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    private TopicsAdapter topicsAdapter;
    /**
     * This is the same list object the adapter was given, so it must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<SelectTopicsBean.DataBean> topics;
    private TopicPresenter topicsApi;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_addtopics;
    }

    @Override
    public void initData() {
        TitleText.setText("添加话题");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before loadTopics(null) below, which calls into it.
        topicsApi = new TopicPresenter(this, compositeDisposable);

        topics = new ArrayList<>();
        topicsAdapter = new TopicsAdapter(this, topics);
        listview.setAdapter(topicsAdapter);

        // Initial unfiltered load; null is also what the text watcher passes when the box is
        // cleared.
        loadTopics(null);

        //输入法 搜索键 事件监听
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true), even when the box
                // is empty and only a toast is shown; any other action returns false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Appending "" turns the Editable into a String; empty text shows a toast
                    // instead of searching.
                    if ((edt_search.getText() + "").equals("")) {
                        HryToast.makeText(AddTopicsActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        loadTopics(edt_search.getText() + "");

                    }
                    return true;
                }
                return false;
            }
        });

        //搜索框关键词监听
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon, and searching waits for the search key. Once
                // the text becomes empty, including through clearEdit, the icon is hidden and the
                // full list is reloaded.
                if (s.length() > 0) {
                    img_edt_clear.setVisibility(View.VISIBLE);
                } else {
                    img_edt_clear.setVisibility(View.GONE);
                    loadTopics(null);
                }
            }
        });
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.img_edt_clear)
    public void clearEdit() {
        // Setting empty text triggers afterTextChanged, which hides this icon and reloads the
        // unfiltered list.
        edt_search.setText("");
    }

    /**
     * Reuses the launch intent as the result intent. For id 7 and title "abc", the extra
     * TopicOfConversationData holds a JSON object with id 7 and title "abc".
     */
    public void returnTopicResult(final Integer id, final String title) {
        final Map map = new HashMap();
        map.put("id", id);
        map.put("title", title);

        Intent intent = this.getIntent();
        intent.putExtra("TopicOfConversationData", com.alibaba.fastjson.JSON.toJSONString(map));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The callback replaces the whole list contents with bean.getData() and then refreshes the
     * adapter, so the rows shown always match the latest response handled.
     */
    private void loadTopics(String title) {
        topicsApi.selectTopics(title, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object object) {
                SelectTopicsBean bean = (SelectTopicsBean) object;
                topics.clear();
                topics.addAll(bean.getData());
                topicsAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Nothing is returned until the presenter responds. The id from InsertTopicsBean.getData()
     * then goes to returnTopicResult together with the title passed in here, which closes this
     * screen.
     */
    public void insertTopic(final String title) {
        topicsApi.insertTopic(title, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object object) {
                InsertTopicsBean bean = (InsertTopicsBean) object;
                returnTopicResult(bean.getData(),title);
            }
        });
    }
}
