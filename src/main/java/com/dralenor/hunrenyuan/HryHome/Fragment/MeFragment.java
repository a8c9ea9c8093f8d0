/*
 * Profile page showing the avatar, nickname, masked phone, an expert badge and a count from the
 * user info response, plus ten entries that each open another screen. initData wires
 * pull-to-refresh to this fragment, initView creates AccountPresenter and starts the first
 * loadUserInfo, and onRefresh repeats that load. Each response redraws the views in the callback;
 * the click handlers touch no state and need only a context.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.HryHome.Activity.CheckInActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.CollectionActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.FocusOnLecturersActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.HelpCenterActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.InvitationActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyCouponActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyOrderActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyPointsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MyReleaseActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SetUpActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

/**
 * Profile page. This fragment itself implements OnRefreshListener, and its onRefresh reloads the user info.
 */
public class MeFragment extends BaseFragment implements OnRefreshListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.UserImgView)
    ImageView UserImgView;
    @BindView(R.id.UserName)
    TextView UserName;
    @BindView(R.id.UserTelephone)
    TextView UserTelephone;
    @BindView(R.id.FamousBrandView)
    View FamousBrandView;
    @BindView(R.id.newsText)
    TextView newsText;

    private AccountPresenter model;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_me;
    }

    @Override
    public void initData() {
        // Passing this sends the pull gesture to onRefresh below; the header and the two color
        // resources only set how the refresh area looks.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setPrimaryColorsId(R.color.me_refre_bg, R.color.me_refre_tv);
    }

    @Override
    public void initView(View view) {
        // model must exist before loadUserInfo runs, because both this first load and onRefresh use it.
        model = new AccountPresenter(getContext(), compositeDisposable);
        loadUserInfo();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Each of the ten click handlers from here down starts one activity through getContext() with
     * an explicit Intent and no extras.
     */
    @OnClick(R.id.InvitationTextClick)
    public void InvitationTextClick() {
        Intent intent = new Intent(getContext(), InvitationActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.OrderViewClick)
    public void OrderViewClick() {
        Intent intent = new Intent(getContext(), MyOrderActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.DiscountViewClick)
    public void DiscountViewClick() {
        Intent intent = new Intent(getContext(), MyCouponActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.IntegralViewClick)
    public void IntegralViewClick() {
        Intent intent = new Intent(getContext(), MyPointsActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.CollectionViewClick)
    public void CollectionViewClick() {
        Intent intent = new Intent(getContext(), CollectionActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.ReleaseViewClick)
    public void ReleaseViewClick() {
        Intent intent = new Intent(getContext(), MyReleaseActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.TeacherViewClick)
    public void TeacherViewClick() {
        Intent intent = new Intent(getContext(), FocusOnLecturersActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.HelpViewClick)
    public void HelpViewClick() {
        Intent intent = new Intent(getContext(), HelpCenterActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.CheckInViewClick)
    public void CheckInViewClick() {
        Intent intent = new Intent(getContext(), CheckInActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.SetUpViewClick)
    public void SetUpViewClick() {
        Intent intent = new Intent(getContext(), SetUpActivity.class);
        getContext().startActivity(intent);
    }

    private void loadUserInfo() {
        // The callback casts the result to GetSetInfoBean, and every value below is read through
        // getData(), so the bean must carry a data object.
        model.loadSetInfo(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                GetSetInfoBean getSetInfoBean = (GetSetInfoBean) result;
                // Only an exactly empty string skips the load, and then the view keeps whatever
                // image it showed before, such as the previous avatar on a refresh; any other
                // value, null included, is passed to Picasso. The placeholder shows while loading
                // and the error image if the load fails.
                if (!"".equals(getSetInfoBean.getData().getHeadimg())) {
                    // Both NO_CACHE policies make Picasso skip its memory and disk caches, so each
                    // load downloads the avatar again; the transformation is given the target
                    // view.
                    Picasso.with(getContext()).load(getSetInfoBean.getData().getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                            .placeholder(R.drawable.app_image_home_me_touxiang)
                            .error(R.drawable.app_image_home_me_touxiang)
                            .transform(new FillViewTransformation(UserImgView)).into(UserImgView);
                }

                UserName.setText(getSetInfoBean.getData().getNickname());
                // Numbers shorter than 11 characters show as "无效号码". Longer ones keep the first 3
                // and last 4 characters with exactly four stars between them, whatever the length.
                // For example, "12345678901" becomes "123****8901". A missing phone shows "无效号码" too.
                if (getSetInfoBean.getData().getPhone() == null || getSetInfoBean.getData().getPhone().length() < 11) {
                    UserTelephone.setText("无效号码");
                } else {
                    UserTelephone.setText(getSetInfoBean.getData().getPhone().substring(0, 3) + "****" + getSetInfoBean.getData().getPhone().substring(getSetInfoBean.getData().getPhone().length() - 4, getSetInfoBean.getData().getPhone().length()));
                }
                //判断是否是专家授课
                if (getSetInfoBean.getData().getTeach() == 1) {
                    FamousBrandView.setVisibility(View.VISIBLE);
                } else {
                    FamousBrandView.setVisibility(View.GONE);
                }
                // Adding "" makes the argument a String, so the CharSequence form of setText is
                // used and not one that reads a number as a resource id; a count of 3 shows as
                // "3".
                newsText.setText(getSetInfoBean.getData().getCouponNum()+"");
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新和加载数据
        loadUserInfo();
        // This runs right after the request starts, not in the callback, so the header closes
        // after 2000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(2000);
    }
}
