/*
 * Shows search results for one keyword in two tabs, courses then posts, each served by a fragment
 * built from the intent's keyword. initData creates both fragments, hands them to a
 * FragmentPagerAdapter and links the tab strip to the pager. A later search from the keyboard does
 * not rebuild anything. It pushes the new trimmed keyword into the two existing fragment
 * instances.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList.SearchCourseListFragment;
import com.dralenor.hunrenyuan.HryCourse.Fragments.PostList.SearchPostsListFragment;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.vp_search)
    ViewPager vp_search;

    @BindView(R.id.tl_search)
    SlidingTabLayout tl_search;

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.img_clear)
    ImageView img_clear;

    private static String KEY_CONTENT = "content";
    /**
     * The order is fixed: index 0 is the course fragment and index 1 is the post fragment.
     * onEditorAction casts by that index, and titles follows the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String keyword;
    /**
     * Tab labels by position; they must stay aligned with fragments, since getPageTitle indexes
     * both by the same position.
     */
    String[] titles = {"课程","帖子"};

    public static void start(Context context, String keyword) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra(KEY_CONTENT, keyword);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_search_result;
    }

    @Override
    public void initData() {
        keyword = getIntent().getStringExtra(KEY_CONTENT);
        edt_search.setOnEditorActionListener(this);
        edt_search.addTextChangedListener(this);
        // The text is set after the watcher is added, so afterTextChanged already shows or hides
        // the clear icon for the starting keyword.
        edt_search.setText(keyword);
        // Both fragments are created once here with the starting keyword, and later searches reuse
        // them.
        fragments.add(SearchCourseListFragment.newInstance(keyword));
        fragments.add(SearchPostsListFragment.newInstance(keyword));
        vp_search.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        tl_search.setViewPager(vp_search);
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.img_clear)
    public void clear() {
        edt_search.setText("");
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // keyword is refreshed from the trimmed text on any editor action, not only on search.
        keyword = edt_search.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(keyword)) {
                HryToast.makeText(this, "请先输入搜索内容", Toast.LENGTH_SHORT).show();
                return true;
            }
            ((SearchCourseListFragment)fragments.get(0)).search(keyword);
            ((SearchPostsListFragment)fragments.get(1)).setKeyWord(keyword);
            // After a valid search the screen stays open and returns false, just as it does for
            // actions other than search.
            return false;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            img_clear.setVisibility(View.VISIBLE);
        } else {
            img_clear.setVisibility(View.GONE);
        }
    }

    /**
     * getItem returns the prebuilt fragments rather than creating new ones, so the fragments list
     * is the single source of pages.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
