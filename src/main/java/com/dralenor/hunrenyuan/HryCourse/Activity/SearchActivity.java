/*
 * The search entry screen. It shows the user's past queries and popular terms as clickable labels,
 * and it hands a typed or picked term to SearchResultActivity before closing. Popular terms load
 * once in onCreate, while history reloads in every onStart, so it is fresh whenever the screen
 * becomes visible again. The text watcher only toggles the clear icon. A search runs either
 * through the keyboard's search action or through a tap on a label.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchItemBean;
import com.dralenor.hunrenyuan.HryCourse.LabelsView;
import com.dralenor.hunrenyuan.HryCourse.request.ClearHistoryRequest;
import com.dralenor.hunrenyuan.HryCourse.request.HisQueryPresenter;
import com.dralenor.hunrenyuan.HryCourse.request.HotQueryPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.labels_record)
    LabelsView labels_record;

    @BindView(R.id.labels_popular)
    LabelsView labels_popular;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.tv_clear_his)
    TextView tv_clear_his;

    @BindView(R.id.img_edt_clear)
    ImageView img_edt_clear;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    public void initData() {
        // The activity is both the editor-action listener and the text watcher for the search box.
        edt_search.setOnEditorActionListener(this);
        edt_search.addTextChangedListener(this);
        // History labels and popular labels behave the same: a tap opens results for the label
        // text as it is.
        labels_record.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(String label) {
                openResult(label);
            }
        });
        labels_popular.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(String label) {
                openResult(label);
            }
        });
    }

    /**
     * The screen finishes after starting the results, so pressing back from the results skips it.
     */
    private void openResult(String text) {
        SearchResultActivity.start(SearchActivity.this, text);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Popular terms are fetched once per creation and are not refreshed on restart, unlike
        // history.
        loadPopularSearch();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from another screen.
        loadHistory();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.tv_clear_his)
    public void clearHistory() {
        // The button and labels are cleared before the request is sent. The callback is empty, so
        // the screen stays cleared whatever the server answers.
        tv_clear_his.setVisibility(View.GONE);
        labels_record.clearLabels();
        final ClearHistoryRequest clearHistoryRequest = new ClearHistoryRequest(this, compositeDisposable);
        clearHistoryRequest.clearHistory(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
            }
        });
    }

    @OnClick(R.id.img_edt_clear)
    public void clearEdit() {
        edt_search.setText("");
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        HisQueryPresenter hisQueryPresenter = new HisQueryPresenter(this, compositeDisposable);
        hisQueryPresenter.loadHisQuery(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                SearchItemBean itemBean = (SearchItemBean) data;
                labels_record.setLabels(itemBean.getData());
                // An empty history hides the clear button, and a non-empty one leaves its
                // visibility as it was.
                if (itemBean.getData().size() <= 0) {
                    tv_clear_his.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载热门搜索
     */
    private void loadPopularSearch() {
        HotQueryPresenter hotQueryPresenter = new HotQueryPresenter(this, compositeDisposable);
        hotQueryPresenter.loadHotQuery(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                SearchItemBean searchItemBean = (SearchItemBean) data;
                labels_popular.setLabels(searchItemBean.getData());
                // The first popular term becomes the hint only. onEditorAction reads the text and
                // not the hint, so searching with an empty box shows the prompt toast.
                if (searchItemBean.getData().size() > 0) {
                    edt_search.setHint(searchItemBean.getData().get(0));
                }
            }

        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear icon is shown only while the box holds at least one character, spaces
        // included.
        if (editable.length() > 0) {
            img_edt_clear.setVisibility(View.VISIBLE);
        } else {
            img_edt_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. Empty or all-space input returns true,
        // which consumes the event and keeps the screen open. A real query opens the results and
        // returns false, and so does any other action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = edt_search.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                HryToast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                return true;
            }
            openResult(text);
        }
        return false;
    }
}
