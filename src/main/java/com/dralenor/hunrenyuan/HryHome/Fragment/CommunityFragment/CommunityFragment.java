/*
 * Hosts the community screen: a two-page ViewPager with posts at index 0 and topics at index 1,
 * two tab labels with underlines, a message counter, and buttons that open search, post publishing
 * and message notifications. initView creates the child pages and the adapter. Taps on a label and
 * swipes both go through selectTab, which repaints the labels and moves the pager; the page
 * listener feeds swipes back into it. lazyLoad fetches the message counts through the presenter
 * and writes their sum into newsText. The same index order must hold across the fragments list and
 * the title and Underline arrays.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.SearchActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MessageNotificationActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PublishPostsActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.UserMessagePresenter;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 社圈
 */
public class CommunityFragment extends BaseFragment {

    private List<Fragment> fragments;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.newsText)
    TextView newsText;
    /**
     * Index 0 is the posts label and index 1 the topics label. selectTab uses one number to index
     * both this array and Underline, so both arrays must keep two entries in pager order.
     */
    @BindViews({R.id.PostsText, R.id.TopicOfConversationText})
    TextView[] title;
    @BindViews({R.id.PostsUnderlineText, R.id.TopicOfConversationsUnderlineText})
    TextView[] Underline;

    private UserMessagePresenter newsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_community;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        newsPresenter = new UserMessagePresenter(getContext(), compositeDisposable);
        // The order in which pages are added here sets the indices that selectTab, TitleClick and
        // the label arrays rely on.
        fragments = new ArrayList<>();
        fragments.add(new CommunityPostsFragment());
        fragments.add(new CommunityTopicOfConversationFragment());

        // getChildFragmentManager makes the two pages children of this fragment, not of the
        // activity.
        CommunityPagerAdapter pagerAdapter = new CommunityPagerAdapter(
                getChildFragmentManager(), fragments);
        // initView never calls selectTab, so until the first tap or swipe the labels keep the
        // colours the layout gives them.
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // A swipe to the other page moves the highlight as a tap on its label does.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The counter is refetched on each lazyLoad call, not once in initView.
        loadNewsCount();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.sousuoView)
    public void sousuoViewClick(){
        getContext().startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @OnClick({R.id.PostsText, R.id.TopicOfConversationText})
    public void TitleClick(View v){
        // A view id other than these two falls through and leaves the tab unchanged.
        switch (v.getId()) {
            case R.id.PostsText:
                selectTab(0);
                break;
            case R.id.TopicOfConversationText:
                selectTab(1);
                break;
        }
    }


    // 跳转到发布帖子页面
    @OnClick(R.id.EstablishImg)
    public void EstablishImgClick() {
        Intent intent = new Intent(getContext(), PublishPostsActivity.class);
        getContext().startActivity(intent);
    }

    //选择
    public void selectTab(int index) {
        // Both labels and underlines are first reset to the inactive colours, then only index is
        // painted active. index must be 0 or 1, or the array access throws.
        for (int i = 0; i < title.length; i++) {
            title[i].setTextColor(getResources().getColor(R.color.Community_TextColor3));
            Underline[i].setBackgroundColor(getResources().getColor(R.color.Community_Underline2));
        }
        // A tap runs this method twice. The click calls it, and setCurrentItem fires
        // onPageSelected, which calls it again. The second setCurrentItem targets the page already
        // shown, so ViewPager raises no further event.
        title[index].setTextColor(getResources().getColor(R.color.Community_TextColor4));
        Underline[index].setBackgroundColor(getResources().getColor(R.color.Community_Underline1));
        // The pager is moved after the highlight. A swipe comes back through here from the page
        // listener, with the pager already on index.
        viewpager.setCurrentItem(index);
    }

    @OnClick({R.id.newsView})
    public void newsViewClick() {
        Intent intent = new Intent(getContext(), MessageNotificationActivity.class);
        getContext().startActivity(intent);

    }

    private void loadNewsCount() {
        newsPresenter.loadUserMessages(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {
                // The cast assumes the presenter always hands back a SelectUserMessageBean.
                SelectUserMessageBean bean = (SelectUserMessageBean) o;
                // The badge shows clickcollection plus comment. The leading "" makes the argument
                // a String, so setText takes it as text and not as a resource id.
                newsText.setText("" + (bean.getData().getClickcollection() + bean.getData().getComment()));
            }
        });
    }


    /**
     * Serves pages straight from the list it is given. FragmentPagerAdapter calls getItem only for
     * positions whose fragment the manager does not already hold.
     */
    private class CommunityPagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragments;

        public CommunityPagerAdapter(FragmentManager fm,
                                     List<Fragment> fragments){
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
