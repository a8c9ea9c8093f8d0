/*
 * A screen for writing a rated comment on a product, where the product id and type come from the
 * starting intent. It returns RESULT_OK to the caller when the server accepts the comment.
 * initData reads the extras, presets four stars and registers the activity as both the star
 * listener and the text listener. onTextChanged keeps commentValid and the send button's colour in
 * step with the text. push() sends only while commentValid is true, and the server's boolean reply
 * decides whether the screen closes.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.HryCourse.request.InsertCommentPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.RatingBarView;

public class CoursePublishCommentActivity extends BaseActivity implements TextWatcher, RatingBarView.OnStarChangeListener {
    private static final String KEY_PROD_ID = "prodId";
    private static final String KEY_PROD_TYPE = "prodType";
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.rbv_star)
    RatingBarView rbv_star;
    @BindView(R.id.iv_rating)
    ImageView iv_rating;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_push)
    TextView tv_push;
    private int prodId;
    private int prodType;
    /**
     * Set only by onTextChanged, so it stays false until the user has typed a long enough comment.
     */
    private boolean commentValid=false;

    /**
     * context is cast to Activity so that startActivityForResult can be used, which means a
     * non-Activity context throws ClassCastException. The caller gets requestCode back with
     * RESULT_OK only after a successful post.
     */
    public static void start(Context context,int prodId,int prodType,int requestCode) {
        Intent starter = new Intent(context, CoursePublishCommentActivity.class);
        starter.putExtra(KEY_PROD_ID,prodId);
        starter.putExtra(KEY_PROD_TYPE,prodType);
        ((Activity) context).startActivityForResult(starter,requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_course_publish_comment;
    }

    @Override
    public void initData() {
        // Missing extras give -1, which is sent to the server unchanged in push().
        prodId = getIntent().getIntExtra(KEY_PROD_ID, -1);
        prodType = getIntent().getIntExtra(KEY_PROD_TYPE, -1);
        TitleText.setText("发表评价");
        // The preset is applied before this activity is attached as the listener, so it does not
        // pass through OnStarChanged.
        rbv_star.setSelectedNumber(4);
        rbv_star.setOnStarChangeListener(this);
        et_comment.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_push)
    public void push() {
        if (commentValid) {
            // A new presenter is built on each valid tap and shares the activity's
            // compositeDisposable.
            InsertCommentPresenter insertCommentPresenter=
                    new InsertCommentPresenter(this,compositeDisposable);
            insertCommentPresenter.setQueryParams(prodId,prodType,
                    et_comment.getText().toString().trim(),rbv_star.getSelectedNumber());
            insertCommentPresenter.insertComment(new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object data) {
                    // The cast expects the insert presenter to deliver a BackBooleanBean, and
                    // isData() being true means the comment was stored.
                    BackBooleanBean backBooleanBean= (BackBooleanBean) data;
                    if(backBooleanBean.isData()){
                        HryToast.makeText(CoursePublishCommentActivity.this
                                ,"评价成功",Toast.LENGTH_LONG).show();
                        // setResult must come before finish so that the caller receives RESULT_OK.
                        // On a false reply the screen stays open and the text is kept, so the user
                        // can try again.
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        HryToast.makeText(CoursePublishCommentActivity.this
                                ,"评价失败",Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            HryToast.makeText(CoursePublishCommentActivity.this, "评价内容不少于5个字哟！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnStarChanged(float star, int ratingScore) {
        // Each score from 0 to 4 picks its own image; for example, score 2 shows the lianghao
        // drawable. Any other value leaves the current image unchanged.
        switch (ratingScore) {
            case 0:
                iv_rating.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_chaping));
                break;
            case 1:
                iv_rating.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_yiban));
                break;
            case 2:
                iv_rating.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_lianghao));
                break;
            case 3:
                iv_rating.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_tuijian));
                break;
            case 4:
                iv_rating.setImageDrawable(getResources().getDrawable(R.drawable.app_image_home_course_jijia));
                break;
        }
    }

    @OnClick(R.id.left_button)
    public void left_button() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The counter shows the raw length, spaces included, while validity uses the trimmed
        // length. So "  abc  " shows 7 but stays invalid, because it trims to 3.
        tv_limit.setText(charSequence.length() + "");
        // Five characters, spaces at either end not counted, is the minimum. commentValid and the
        // button colour change together, so the button looks enabled exactly when push() will send.
        if (charSequence.toString().trim().length() >= 5) {
            commentValid = true;
            tv_push.setBackgroundColor(getResources().getColor(R.color.Course_BackColor));
        } else {
            commentValid = false;
            tv_push.setBackgroundColor(getResources().getColor(R.color.Course_ButtonBack));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
