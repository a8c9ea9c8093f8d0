/*
 * Shows a three-image coverflow intro once, then sends the user to SignInActivity. onCreate starts
 * an asynchronous BootPageService.loadAll query on the io scheduler and builds the pager
 * immediately. When results arrive on the main thread, any stored record means the intro was
 * already seen, so the activity jumps to sign-in and finishes. An empty result saves a record so
 * the next launch skips the intro. Page changes highlight one of three indicator views and show
 * okText only on the last page; clicking okText also goes to sign-in.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.LinkagePager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Dao.entity.BootPage;
import com.dralenor.hunrenyuan.Dao.service.BootPageService;
import com.dralenor.hunrenyuan.HryHome.Adapter.CoverflowAdapter;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;
import me.crosswall.lib.coverflow.core.PageItemClickListener;

import rx.Observer;

import rx.schedulers.Schedulers;

public class BootPageActivity extends BaseActivity {

    private LinkagePager pager;
    private CoverflowAdapter adapter;
    private List<String> imageUrls;

    @BindView(R.id.pager_container)
    LinkagePagerContainer mContainer;

    @BindView(R.id.SubscriptText1)
    TextView SubscriptText1;
    @BindView(R.id.SubscriptText2)
    TextView SubscriptText2;
    @BindView(R.id.SubscriptText3)
    TextView SubscriptText3;

    @BindView(R.id.okText)
    TextView okText;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_boot_page;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query is asynchronous, so the pager below is built and may be visible briefly before
        // the result decides to leave.
        skipIfBootShown();

        initPager();
    }

    @OnClick({R.id.okText})
    public void okTextClick() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    private void initPager() {
        // The container owns the pager, so the pager is taken from it rather than bound directly.
        pager = mContainer.getViewPager();

        // Three fixed remote images, one for each indicator view; the pages are numbered 0 to 2.
        imageUrls = new ArrayList<>();
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552027401778&di=42738cae0e82ffa60ab6fcfb1dd74713&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01a98b554425e20000019ae9971fdd.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552027435702&di=7939a7ae74bcc22f8fdcaf1efe18ec5d&imgtype=0&src=http%3A%2F%2Fimg1.2345.com%2Fzmimg%2Fimg%2FpaperList%2F22%2FSuoLue%2F1080_1920%2F2345LSPaper1415166612.jpeg%3FVendorID%3D2345%26ResourceID%3D10753%26ResourceName%3Ds%26ResourceIconUrl%3D2345%26ResourceType%3DWallpaper");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1552027457734&di=f061b28cb5111d8130d1b33d995e189f&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201508%2F04%2F20150804231457_xVBsR.png");

        adapter = new CoverflowAdapter(this, imageUrls);

        pager.setAdapter(adapter);
        // With three images this keeps all three pages alive, so swiping never rebuilds a
        // neighbouring page.
        pager.setOffscreenPageLimit(adapter.getCount());
        // Lets pages draw outside the pager's bounds so the side items of the coverflow stay
        // visible.
        pager.setClipChildren(false);
        // Added after setAdapter, so no selection event fires for the first page; that page's
        // indicator and okText state come from the layout.
        pager.addOnPageChangeListener(new LinkagePager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // All three indicators are cleared first and then only the selected one is
                // coloured. For example, moving to position 2 highlights SubscriptText3 and
                // reveals okText.
                resetSubscriptColors();
                switch (i) {
                    case 0:
                        SubscriptText1.setBackgroundColor(getResources().getColor(R.color.Boot_page_okButtonBackColor));
                        okText.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        SubscriptText2.setBackgroundColor(getResources().getColor(R.color.Boot_page_okButtonBackColor));
                        okText.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        SubscriptText3.setBackgroundColor(getResources().getColor(R.color.Boot_page_okButtonBackColor));
                        okText.setVisibility(View.VISIBLE);
                        break;
                    // With three pages this is reached only if the adapter holds more items; it
                    // falls back to the first indicator.
                    default:
                        SubscriptText1.setBackgroundColor(getResources().getColor(R.color.Boot_page_okButtonBackColor));
                        okText.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mContainer.setPageItemClickListener(new PageItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击item 事件
            }
        });

        // The rotation transform is on unless the launching intent sets showRotate to false.
        if (getIntent().getBooleanExtra("showRotate", true)) {
            new me.crosswall.lib.coverflow.CoverFlow.Builder()
                    .withLinkage(pager)
                    .pagerMargin(0.0F)
                    .scale(0.3F)
                    .spaceSize(0.0F)
                    .build();
        }
    }

    private void resetSubscriptColors() {
        SubscriptText1.setBackgroundColor(getResources().getColor(R.color.Boot_page_Subscript));
        SubscriptText2.setBackgroundColor(getResources().getColor(R.color.Boot_page_Subscript));
        SubscriptText3.setBackgroundColor(getResources().getColor(R.color.Boot_page_Subscript));
    }

    public void skipIfBootShown() {
        // Loading runs on the io scheduler and results come back on the main thread, where the
        // activity is started or the record is saved.
        compositeDisposable.add(new BootPageService(this).loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, so neither branch runs: the intro stays and no record is
                    // saved.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBootPages((List<BootPage>) o);
                    }

                    public void handleBootPages(List<BootPage> pages) {
                        // Only the count matters; any saved record, whatever its page name, skips
                        // the intro. On the first launch there are 0 records, so one is saved; on
                        // the second launch there is 1, so the user goes straight to sign-in.
                        if (pages.size() != 0) {
                            Intent intent = new Intent(BootPageActivity.this, SignInActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            markBootShown();
                        }
                    }
                }));

    }

    /**
     * Writes the record that handleBootPages counts on the next launch. The save callback does
     * nothing, so the intro stays on screen whether or not the write finishes.
     */
    private void markBootShown() {
        BootPage bootPage = new BootPage();
        bootPage.setPageName("ok");

        new BootPageService(this).save(bootPage, new BootPageService.Callback() {
            @Override
            public void onSaved() {
            }
        });
    }

}
