/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit turns each annotated method into a
 * request whose verb, relative path and fixed headers come from the annotations. Each call returns
 * an RxJava 1 Observable, so the Retrofit instance that builds this interface needs an RxJava 1
 * call adapter, and the request is made when the Observable is subscribed. Most calls take the
 * user's token as the Authorization header and a ready-made RequestBody holding JSON. A few pass
 * their inputs as URL query parameters instead. Paths fall into login/, Tie/, user/, class/, pay/
 * and general/ groups, and each response is decoded into the bean type named in the Observable.
 */
package com.dralenor.hunrenyuan.Http;

import okhttp3.RequestBody;

import com.dralenor.hunrenyuan.Bean.CourseBean.BackBooleanBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.BannerBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassDetailBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.CommentListBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.CouponListBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.InsertOrderBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.LearnCenterBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.MyDirectBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.OrderIntegralBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.QuestionsBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchItemBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchPostResultBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherInedxBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherListBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.ThirdPayBean;
import com.dralenor.hunrenyuan.Bean.CourseBean.TypesBean;
import com.dralenor.hunrenyuan.Bean.Home.AddTieCommentBean;
import com.dralenor.hunrenyuan.Bean.Home.AllTopicsAndTieNumBean;
import com.dralenor.hunrenyuan.Bean.Home.CodeLoginBean;
import com.dralenor.hunrenyuan.Bean.Home.DeleteTielistByTieIdBean;
import com.dralenor.hunrenyuan.Bean.Home.ForgetPwdBean;
import com.dralenor.hunrenyuan.Bean.Home.GetHelp;
import com.dralenor.hunrenyuan.Bean.Home.GetIntegralBean;
import com.dralenor.hunrenyuan.Bean.Home.GetInviteShareBean;
import com.dralenor.hunrenyuan.Bean.Home.GetOrderBean;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.GetTeacherInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertBackBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertCommentReplyBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertTieListBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertTieReportBean;
import com.dralenor.hunrenyuan.Bean.Home.InsertTopicsBean;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectClassBean;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectTeacherBean;
import com.dralenor.hunrenyuan.Bean.Home.ListCouponBean;
import com.dralenor.hunrenyuan.Bean.Home.ListHelpsBean;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralBillBean;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralOrderBean;
import com.dralenor.hunrenyuan.Bean.Home.ListInviteBean;
import com.dralenor.hunrenyuan.Bean.Home.ListOrderBean;
import com.dralenor.hunrenyuan.Bean.Home.LoginBean;
import com.dralenor.hunrenyuan.Bean.Home.PhoneRegistBean;
import com.dralenor.hunrenyuan.Bean.Home.RefreshTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.RemoveCommentByCommentIdBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectTieDetailsBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectTopicsBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectUnreadCommentContentBean;
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.Bean.Home.SendMsgBean;
import com.dralenor.hunrenyuan.Bean.Home.ShanYanLoginBean;
import com.dralenor.hunrenyuan.Bean.Home.TeacherJoinBean;
import com.dralenor.hunrenyuan.Bean.Home.ThirdRegistBean;
import com.dralenor.hunrenyuan.Bean.Home.TieCommentByTieIDBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateOrderStatusBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateTieListBean;
import com.dralenor.hunrenyuan.Bean.Home.UpdateUserInfoBean;
import com.dralenor.hunrenyuan.Bean.Home.updateCommentClickStateBean;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Method names do not always match their paths; for example getSetInfoBean calls user/getSetInfo
 * and getOrderBean calls class/getOrder. Search by the path string when tracing a server endpoint
 * back to its caller.
 */
public interface BlogService {

    //验证码登录
    @POST("login/codeLogin")
    @Headers({"Content-type:application/json"})
    Observable<CodeLoginBean> getCodeLogin(@Header("Authorization")String Authorization, @Body RequestBody body);

    //发表帖子评论
    @POST("Tie/addTieComment")
    @Headers({"Content-type:application/json"})
    Observable<AddTieCommentBean> getAddTieComment(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Follows the common shape here: the caller serializes the JSON request itself into the
     * RequestBody, and the fixed Content-type header labels that body as JSON.
     */
    @POST("Tie/allTopicsAndTieNum")
    @Headers({"Content-type:application/json"})
    Observable<AllTopicsAndTieNumBean> getAllTopicsAndTieNum(@Header("Authorization")String Authorization, @Body RequestBody body);

    //第三方支付
    @POST("pay/thirdPay")
    @Headers({"Content-type:application/json"})
    Observable<ThirdPayBean> thirdPay(@Header("Authorization")String Authorization,@Body RequestBody body);

    //删除帖子
    @POST("Tie/deleteTielistByTieId")
    @Headers({"Content-type:application/json"})
    Observable<DeleteTielistByTieIdBean> getDeleteTielistByTieId(@Header("Authorization")String Authorization, @Body RequestBody body);

    //忘记密码
    @POST("login/forgetPwd")
    @Headers({"Content-type:application/json"})
    Observable<ForgetPwdBean> getForgetPwd(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * A GET with no body, so it has no Content-type header. The id goes in the query string, and
     * Retrofit leaves a null id out of the URL.
     */
    @GET("general/getHelp")
    Observable<GetHelp> getHelp(@Header("Authorization")String Authorization, @Query("id") Integer id);

    //意见反馈
    @POST("user/insertBack")
    @Headers({"Content-type:application/json"})
    Observable<InsertBackBean> getInsertBack(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Adds a reply under a post comment. It uses the same token-plus-body shape as
     * getAddTieComment but decodes into its own bean.
     */
    @POST("Tie/insertCommentReply")
    @Headers({"Content-type:application/json"})
    Observable<InsertCommentReplyBean> getInsertCommentReply(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Creates a post; changes to an existing post go through getUpdateTieList, and removal goes
     * through getDeleteTielistByTieId.
     */
    @POST("Tie/insertTieList")
    @Headers({"Content-type:application/json"})
    Observable<InsertTieListBean> getInsertTieList(@Header("Authorization")String Authorization, @Body RequestBody body);

    //举报
    @POST("Tie/insertTieReport")
    @Headers({"Content-type:application/json"})
    Observable<InsertTieReportBean> getInsertTieReport(@Header("Authorization")String Authorization, @Body RequestBody body);

    //新增帖子话题
    @POST("Tie/insertTopics")
    @Headers({"Content-type:application/json"})
    Observable<InsertTopicsBean> getInsertTopics(@Header("Authorization")String Authorization, @Body RequestBody body);

    //赚钱
    @GET("user/getIntegral")
    @Headers({"Content-type:application/json"})
    Observable<GetIntegralBean> getIntegral(@Header("Authorization") String Authorization);

    //邀请分享
    @GET("user/getInviteShare")
    @Headers({"Content-type:application/json"})
    Observable<GetInviteShareBean> getInviteShare(@Header("Authorization") String Authorization);

    //我的邀请
    @POST("user/listInvite")
    @Headers({"Content-type:application/json"})
    Observable<ListInviteBean> getListInvite(@Header("Authorization") String Authorization, @Body RequestBody body);

    //积分账单
    @POST("class/listIntegralBill")
    @Headers({"Content-type:application/json"})
    Observable<ListIntegralBillBean> getListIntegralBill(@Header("Authorization") String Authorization, @Body RequestBody body);

    //积分订单
    @POST("class/listIntegralOrder")
    @Headers({"Content-type:application/json"})
    Observable<ListIntegralOrderBean> getListIntegralOrder(@Header("Authorization") String Authorization, @Body RequestBody body);

    //密码登陆
    @POST("login/phoneLogin")
    @Headers({"Content-type:application/json"})
    Observable<LoginBean> getPhoneLogin(@Body RequestBody body);

    //密码注册
    @POST("login/phoneRegist")
    @Headers({"Content-type:application/json"})
    Observable<PhoneRegistBean> getPhoneRegist(@Body RequestBody body);

    /**
     * The user's token is sent as the Authorization header, the same
     * slot the other calls use for their token.
     */
    @GET("general/getQiNiuToken")
    @Headers({"Content-type:application/json"})
    Observable<GetQiNiuTokenBean> getQiNiuToken(@Header("Authorization") String Authorization);

    /**
     * Sends the current Authorization value together with a body and decodes the result as
     * RefreshTokenBean. Any new token it yields has to be passed by callers into later calls,
     * because this interface keeps no state.
     */
    @POST("login/refreshToken")
    @Headers({"Content-type:application/json"})
    Observable<RefreshTokenBean> getRefreshToken(@Header("Authorization")String Authorization,@Body RequestBody body);

    //删除评论
    @POST("Tie/removeCommentByCommentId")
    @Headers({"Content-type:application/json"})
    Observable<RemoveCommentByCommentIdBean> getRemoveCommentByCommentId(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Lists posts by kind; the selection travels in the JSON body, not in the path.
     */
    @POST("Tie/selectAllKindTieByType")
    @Headers({"Content-type:application/json"})
    Observable<SelectAllKindTieByTypeBean> getSelectAllKindTieByType(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Returns the same bean type as getSelectAllKindTieByType, so one parsing path can handle both
     * the per-kind list and this list.
     */
    @POST("Tie/selectUserPushTie")
    @Headers({"Content-type:application/json"})
    Observable<SelectAllKindTieByTypeBean> getSelectUserPushTie(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Fetches a single post; its comments come separately from getTieCommentByTieID.
     */
    @POST("Tie/selectTieDetails")
    @Headers({"Content-type:application/json"})
    Observable<SelectTieDetailsBean> getSelectTieDetails(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Reads topics, alongside getInsertTopics, which adds one, and getAllTopicsAndTieNum, which
     * pairs topics with post counts.
     */
    @POST("Tie/selectTopics")
    @Headers({"Content-type:application/json"})
    Observable<SelectTopicsBean> getSelectTopics(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Reads unread comment content; getupdateCommentClickState is the separate call that changes a
     * comment's click state.
     */
    @POST("Tie/selectUnreadCommentContent")
    @Headers({"Content-type:application/json"})
    Observable<SelectUnreadCommentContentBean> getSelectUnreadCommentContent(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * User messages for the post section, sent under the Tie/ path rather than user/.
     */
    @POST("Tie/selectUserMessage")
    @Headers({"Content-type:application/json"})
    Observable<SelectUserMessageBean> getSelectUserMessage(@Header("Authorization")String Authorization, @Body RequestBody body);

    //网络获取验证码
    @GET("login/sendMsg")
    Observable<SendMsgBean> getSendMsg(@Query("phone") String phone, @Query("verifyType") String verifyType);

    //获取用户设置
    @GET("user/getSetInfo")
    @Headers({"Content-type:application/json"})
    Observable<GetSetInfoBean> getSetInfoBean(@Header("Authorization") String Authorization);

    /**
     * A login call with no Authorization parameter, like getPhoneLogin, getPhoneRegist,
     * getThirdLogin and getThirdRegist, which take only a body.
     */
    @POST("login/ShanYanLogin")
    @Headers({"Content-type:application/json"})
    Observable<ShanYanLoginBean> getShanYanLogin(@Body RequestBody body);

    /**
     * Posts a body to user/getTeacherIndex; the response type is spelled TeacherInedxBean in the
     * imports and is used here as is.
     */
    @POST("user/getTeacherIndex")
    @Headers({"Content-type:application/json"})
    Observable<TeacherInedxBean> getTeacherIndex(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Takes only the token, so the server works out which teacher from the Authorization header
     * alone.
     */
    @GET("user/getTeacherInfo")
    @Headers({"Content-type:application/json"})
    Observable<GetTeacherInfoBean> getTeacherInfo(@Header("Authorization") String Authorization);

    //申请成为讲师
    @POST("user/teacherJoin")
    @Headers({"Content-type:application/json"})
    Observable<TeacherJoinBean> getTeacherJoin(@Header("Authorization")String Authorization,@Body RequestBody body);

    //第三方登陆
    @POST("login/thirdLogin")
    @Headers({"Content-type:application/json"})
    Observable<LoginBean> getThirdLogin(@Body RequestBody body);

    //第三方注册
    @POST("login/thirdRegist")
    @Headers({"Content-type:application/json"})
    Observable<ThirdRegistBean> getThirdRegist(@Body RequestBody body);

    /**
     * Comments for one post; the post id goes in the JSON body, despite the ID in the path name.
     */
    @POST("Tie/tieCommentByTieID")
    @Headers({"Content-type:application/json"})
    Observable<TieCommentByTieIDBean> getTieCommentByTieID(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Order status changes go under class/, the same group as insertOrder, getOrderPage and
     * getListOrder.
     */
    @POST("class/updateOrderStatus")
    @Headers({"Content-type:application/json"})
    Observable<UpdateOrderStatusBean> getUpdateOrderStatus(@Header("Authorization")String Authorization,@Body RequestBody body);

    //更新帖子内容
    @POST("Tie/updateTieList")
    @Headers({"Content-type:application/json"})
    Observable<UpdateTieListBean> getUpdateTieList(@Header("Authorization")String Authorization,@Body RequestBody body);

    // 修改用户信息
    @POST("user/updateUserInfo")
    @Headers({"Content-type:application/json"})
    Observable<UpdateUserInfoBean> getUpdateUserInfo(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * The response type name starts with a lowercase letter, matching its import.
     */
    @POST("Tie/updateCommentClickState")
    @Headers({"Content-type:application/json"})
    Observable<updateCommentClickStateBean> getupdateCommentClickState(@Header("Authorization")String Authorization,@Body RequestBody body);



    /**
     * A GET whose only input is the id query parameter. Success comes back as BackBooleanBean, the
     * shared result type for several action calls here.
     */
    @GET("class/exchangeClass")
    @Headers({"Content-type:application/json"})
    Observable<BackBooleanBean>exchangeClass(@Header("Authorization")String Authorization,@Query("id") Integer id);

    /**
     * Sends both id and type as query parameters; if either is null, Retrofit drops that parameter
     * from the URL instead of sending an empty value. The collected items can be read back through
     * getListCollectClass and getListCollectTeacher.
     */
    @GET("user/collect")
    @Headers({"Content-type:application/json"})
    Observable<BackBooleanBean>collect(@Header("Authorization")String Authorization,@Query("id") Integer id,@Query("type")Integer type);

    /**
     * Token-only GET; its result is decoded as MyDirectBean.
     */
    @GET("user/getMyDirect")
    @Headers({"Content-type:application/json"})
    Observable<MyDirectBean>getMyDirect(@Header("Authorization")String Authorization);

    /**
     * Like getHelp, this GET carries no Content-type header; type selects which banners come back.
     */
    @GET("general/listBanner")
    Observable<BannerBean> getListBanner(@Header("Authorization")String Authorization,@Query("type")Integer type);


    /**
     * The ids go in the URL, not in a body: Retrofit repeats the query name once per list element,
     * so ids [3, 5] become ids=3&ids=5. An empty list adds no ids parameter at all.
     */
    @POST("user/listQuestions")
    @Headers({"Content-type:application/json"})
    Observable<QuestionsBean> getListQuestions(@Header("Authorization")String Authorization,@Query("ids")ArrayList<Integer> ids);

    /**
     * Answers are sent in the JSON body, and the result is the shared BackBooleanBean.
     */
    @POST("user/submitAnswer")
    @Headers({"Content-type:application/json"})
    Observable<BackBooleanBean> submitAnswer(@Header("Authorization")String Authorization,@Body RequestBody body);



    /**
     * Lists types filtered by the pid query parameter; a null pid is left out of the URL.
     */
    @GET("general/listTypes")
    @Headers({"Content-type:application/json"})
    Observable<TypesBean> getListTypes(@Header("Authorization")String Authorization,@Query("pid")Integer pid);

    @Headers({"Content-type:application/json"})
    @POST("user/listRecTeachers")
    Observable<TeacherListBean> getListRecTeachers(@Header("Authorization")String Authorization,@Body RequestBody body);


    /**
     * Posts the chosen direction in the body; getMyDirect is the GET that reads this user's
     * direction data.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/chooseDirection")
    Observable<BackBooleanBean> chooseDirection(@Header("Authorization")String Authorization,@Body RequestBody body);


    /**
     * This is user/listClass, decoded as ClassHomeBean. It is distinct from class/listClass in
     * getListClass, which decodes into ClassBean, so the two cannot share response handling.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/listClass")
    Observable<ClassHomeBean> getUserListClass(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Lists classes collected through the collect call.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/listCollectClass")
    Observable<ListCollectClassBean> getListCollectClass(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Lists teachers collected through the collect call; each list call has its own response bean.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/listCollectTeacher")
    Observable<ListCollectTeacherBean> getListCollectTeacher(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Class listing under class/; the filtering and paging inputs, if any, travel in the JSON
     * body.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/listClass")
    Observable<ClassBean> getListClass(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Fetches one class; the class identifier goes in the body rather than as a query parameter as
     * in exchangeClass.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/getClassDetail")
    Observable<ClassDetailBean> getClassDetail(@Header("Authorization")String Authorization,@Body RequestBody body);


    /**
     * Class comments live under class/ and use CommentListBean; post comments use the separate
     * Tie/ calls and beans.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/listComment")
    Observable<CommentListBean> getListComment(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Adds a class comment and reports the outcome through the shared BackBooleanBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/insertComment")
    Observable<BackBooleanBean> insertComment(@Header("Authorization")String Authorization,@Body RequestBody body);





    /**
     * Search history and the hot-query list below both decode into SearchItemBean, so one view
     * model can display either.
     */
    @GET("user/listHisQuery")
    @Headers({"Content-type:application/json"})
    Observable<SearchItemBean>getListHisQuery(@Header("Authorization")String Authorization);


    /**
     * Token-only GET for the hot-query list, with the same response shape as getListHisQuery.
     */
    @GET("user/listHotQuery")
    @Headers({"Content-type:application/json"})
    Observable<SearchItemBean>getListHotQuery(@Header("Authorization")String Authorization);


    /**
     * Clears what getListHisQuery returns; it is a GET with no parameters beyond the token.
     */
    @GET("user/clearHisQuery")
    @Headers({"Content-type:application/json"})
    Observable<BackBooleanBean>clearHisQuery(@Header("Authorization")String Authorization);

    /**
     * Keyword search over posts; the keyword goes in the JSON body, not the query string.
     */
    @Headers({"Content-type:application/json"})
    @POST("Tie/searchTieByKeyWord")
    Observable<SearchPostResultBean> searchTieByKeyWord(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Coupons offered for an order, as opposed to getListCoupon, which lists the user's coupons
     * under user/.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/listOrderCoupon")
    Observable<CouponListBean> getListOrderCoupon(@Header("Authorization")String Authorization, @Body RequestBody body);


    /**
     * Integral options for an order, decoded as OrderIntegralBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/listOrderIntegral")
    Observable<OrderIntegralBean> getListOrderIntegral(@Header("Authorization")String Authorization, @Body RequestBody body);


    /**
     * Creates an order. Payment is a separate call, thirdPay under pay/, and status changes go
     * through getUpdateOrderStatus.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/insertOrder")
    Observable<InsertOrderBean> insertOrder(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Reads one order by its id query parameter; the result type is GetOrderBean, not the
     * OrderBean used by getOrderPage.
     */
    @GET("class/getOrder")
    @Headers({"Content-type:application/json"})
    Observable<GetOrderBean>getOrderBean(@Header("Authorization")String Authorization,@Query("id") Integer id);

    /**
     * Order page request with its inputs in the body, decoded as OrderBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/getOrderPage")
    Observable<OrderBean> getOrderPage(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Submits a device application and returns the shared BackBooleanBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/insertDeviceApply")
    Observable<BackBooleanBean> insertDeviceApply(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * The user's own coupons under user/, separate from the per-order list in getListOrderCoupon.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/listCoupon")
    Observable<ListCouponBean> getListCoupon(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Lists orders, decoded as ListOrderBean, distinct from the integral orders returned by
     * getListIntegralOrder.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/listOrder")
    Observable<ListOrderBean> getListOrder(@Header("Authorization")String Authorization, @Body RequestBody body);

    /**
     * Reports the end of learning for an item given in the body; the result is the shared
     * BackBooleanBean.
     */
    @Headers({"Content-type:application/json"})
    @POST("class/endLearn")
    Observable<BackBooleanBean> endLearn(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Lists help entries through a POST body, while getHelp fetches a single entry by id through a
     * GET query.
     */
    @Headers({"Content-type:application/json"})
    @POST("general/listHelps")
    Observable<ListHelpsBean> getListHelps(@Header("Authorization")String Authorization,@Body RequestBody body);

    /**
     * Learning-center data, requested by POST with a body even though its name reads like a
     * getter.
     */
    @Headers({"Content-type:application/json"})
    @POST("user/getLearnCenter")
    Observable<LearnCenterBean> getLearnCenter(@Header("Authorization")String Authorization,@Body RequestBody body);
}
