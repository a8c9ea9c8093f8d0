/*
 * Wraps each remote call the app makes in a method that returns an RxJava Observable from the
 * service interface that HttpData builds. Methods that take an Object turn it into a JSON request
 * body through getPostJsonData, and the rest pass ids or a list as plain arguments. Every method
 * except getLogin, getSendMsg, the two registration calls and getShanYanLogin first reads the
 * current token from Constants and passes it as the first argument. Each call builds a new
 * HttpData and so a new client, no state is kept between calls, and a request runs only when its
 * Observable is subscribed.
 */
package com.dralenor.hunrenyuan.Http;

import com.alibaba.fastjson.JSON;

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
import com.dralenor.hunrenyuan.Constants;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * The class holds no fields, and each method reads the token from Constants at the moment it is
 * called, so a token set later is picked up by the next call.
 */
public class DataManager {
    /**
     * Every method that takes a body goes through here. fastjson serializes the object as given,
     * so its getters and public fields decide the JSON keys. OkHttp encodes the string as UTF-8
     * because the media type names no charset.
     */
    private RequestBody getPostJsonData(Object o){
        return RequestBody.

                create(MediaType.parse("application/json"), JSON.toJSONString(o));
    }


    /**
     * A loginType of 1 goes to third-party login and any other value goes to phone login. For
     * example, 0 and 2 both take the phone path. The comparison unboxes loginType, so a null
     * throws NullPointerException before any request is built. No token is sent on either path.
     */
    public Observable<LoginBean> getLogin(Integer loginType, Object o){
        if (loginType == 1) return new HttpData().getService().getThirdLogin(getPostJsonData(o));
        return new HttpData().getService().getPhoneLogin(getPostJsonData(o));
    }


    /**
     * Both values go as separate arguments rather than a JSON body, and no token is attached.
     */
    public Observable<SendMsgBean> getSendMsg(String phoneNumber,String countryCode){
        return new HttpData().getService().getSendMsg(phoneNumber,countryCode);
    }


    /**
     * Registration sends only the serialized body, without a token.
     */
    public Observable<PhoneRegistBean> getPhoneRegist(Object o){
        return new HttpData().getService().getPhoneRegist(getPostJsonData(o));
    }

    /**
     * Same shape as getPhoneRegist; only the service method and the result type differ.
     */
    public Observable<ThirdRegistBean> getThirdRegist(Object o){
        return new HttpData().getService().getThirdRegist(getPostJsonData(o));
    }

    /**
     * kind null, 7 or 8 uses selectUserPushTie; every other kind uses selectAllKindTieByType. The
     * null test comes first so the comparisons with 7 and 8, which unbox kind, never see null;
     * moving it later would throw on null. kind itself is not sent, only the body.
     */
    public Observable<SelectAllKindTieByTypeBean> getSelectAllKindTieByType(Integer kind,Object o){
        if (kind==null||kind==7||kind==8){
            return new HttpData().getService().getSelectUserPushTie(Constants.getConstants().getToken(),getPostJsonData(o));
        }else {
            return new HttpData().getService().getSelectAllKindTieByType(Constants.getConstants().getToken(),getPostJsonData(o));
        }
    }

    /**
     * The token from Constants goes first and the serialized object second, the pattern that most
     * methods below follow.
     */
    public Observable<AllTopicsAndTieNumBean> getAllTopicsAndTieNum(Object o){return new HttpData().getService().getAllTopicsAndTieNum(Constants.getConstants().getToken(),getPostJsonData(o));}

    /**
     * The object is the only input besides the token; there is no separate id argument here.
     */
    public Observable<SelectTieDetailsBean> getSelectTieDetails(Object o){return new HttpData().getService().getSelectTieDetails(Constants.getConstants().getToken(),getPostJsonData(o));}

    public Observable<UpdateTieListBean> getUpdateTieList(Object o){
        return new HttpData().getService().getUpdateTieList(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Any filtering has to travel inside the object, since the token is the only other value sent.
     */
    public Observable<ListOrderBean> getListOrder(Object o){return new HttpData().getService().getListOrder(Constants.getConstants().getToken(),getPostJsonData(o));}

    /**
     * orderId is passed as its own argument and skips getPostJsonData. A null Integer is handed to
     * the service method unchanged.
     */
    public Observable<GetOrderBean> getOrderBean(Integer orderId){return new HttpData().getService().getOrderBean(Constants.getConstants().getToken(),orderId);}



    /**
     * The status change goes as a serialized body with the token, the same path as the order
     * queries above.
     */
    public Observable<UpdateOrderStatusBean> getUpdateOrderStatus(Object o){return new HttpData().getService().getUpdateOrderStatus(Constants.getConstants().getToken(),getPostJsonData(o));}

    /**
     * kind is forwarded unchanged. Unlike getSelectAllKindTieByType, no value of kind picks a
     * different endpoint here.
     */
    public Observable<BannerBean> getListBanner(Integer kind){
        return new HttpData().getService().getListBanner(Constants.getConstants().getToken(),kind);
    }

    /**
     * This returns ClassHomeBean, not ClassBean; getListClass below is the call that yields
     * ClassBean.
     */
    public Observable<ClassHomeBean> getUserListClass(Object o){
        return new HttpData().getService().getUserListClass(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<TeacherListBean> getListRecTeachers(Object o){
        return new HttpData().getService().getListRecTeachers(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    /**
     * Nothing but the token is sent from here.
     */
    public Observable<MyDirectBean> getMyDirect(){
        return new HttpData().getService().getMyDirect(Constants.getConstants().getToken());
    }
    /**
     * typesId goes as a separate argument with no conversion or null check.
     */
    public Observable<TypesBean> getListTypes(Integer typesId){
        return new HttpData().getService().getListTypes(Constants.getConstants().getToken(),typesId);
    }
    public Observable<ClassBean> getListClass(Object o){
        return new HttpData().getService().getListClass(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    /**
     * This uses a JSON body, unlike getOrderBean and getHelp, which take their id as a plain
     * argument.
     */
    public Observable<ClassDetailBean> getClassDetail(Object o){
        return new HttpData().getService().getClassDetail(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<ListInviteBean> getListInvite(Object o){
        return new HttpData().getService().getListInvite(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * No body is sent, only the token.
     */
    public Observable<GetSetInfoBean> getSetInfoBean(){
        return new HttpData().getService().getSetInfoBean(Constants.getConstants().getToken());
    }

    /**
     * The coupon query goes as a serialized body. getListOrderCoupon further down returns a
     * different bean, CouponListBean.
     */
    public Observable<ListCouponBean> getListCoupon(Object o){
        return new HttpData().getService().getListCoupon(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Token-only call, like getSetInfoBean.
     */
    public Observable<GetIntegralBean> getIntegral(){
        return new HttpData().getService().getIntegral(Constants.getConstants().getToken());
    }
    /**
     * The bill list takes a body while getIntegral takes none, so the two calls cannot share
     * input.
     */
    public Observable<ListIntegralBillBean> getListIntegralBill(Object o){
        return new HttpData().getService().getListIntegralBill(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<ListCollectClassBean> getListCollectClass(Object o){
        return new HttpData().getService().getListCollectClass(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * One call covers both class and teacher ids; the id and type are passed on as plain ints
     * without any check here.
     */
    public Observable<BackBooleanBean> collect(int id,int type){
        return new HttpData().getService().collect(Constants.getConstants().getToken(),id,type);
    }
    /**
     * Reading comments and posting one (insertComment) both pass through getPostJsonData with the
     * token.
     */
    public Observable<CommentListBean> getListComment(Object o){
        return new HttpData().getService().getListComment(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    /**
     * The result is BackBooleanBean, the same type returned by collect, chooseDirection,
     * submitAnswer, clearHisQuery, insertDeviceApply, exchangeClass and endLearn.
     */
    public Observable<BackBooleanBean> insertComment(Object o){
        return new HttpData().getService().insertComment(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<TeacherInedxBean> getTeacherIndex(Object o){
        return new HttpData().getService().getTeacherIndex(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * This returns OrderBean through its own service method, separate from getListOrder and its
     * ListOrderBean.
     */
    public Observable<OrderBean> getOrderPage(Object o){
        return new HttpData().getService().getOrderPage(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<OrderIntegralBean> getListOrderIntegral(Object o){
        return new HttpData().getService().getListOrderIntegral(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<LearnCenterBean> getLearnCenter(Object o){
        return new HttpData().getService().getLearnCenter(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The chosen direction goes as a body; getMyDirect reads back with the token alone.
     */
    public Observable<BackBooleanBean> chooseDirection(Object o){
        return new HttpData().getService().chooseDirection(Constants.getConstants().getToken(),getPostJsonData(o));
    }


    /**
     * relationIds is handed to the service method unchanged rather than serialized here. An empty
     * or null list is passed along as it is.
     */
    public Observable<QuestionsBean> getListQuestions (ArrayList<Integer> relationIds){
        return new HttpData().getService().getListQuestions(Constants.getConstants().getToken(),relationIds);
    }

    /**
     * Answers go as a serialized body, while getListQuestions sends its ids as a list argument, so
     * the two calls do not share an input format.
     */
    public Observable<BackBooleanBean> submitAnswer(Object o){
        return new HttpData().getService().submitAnswer(Constants.getConstants().getToken(),getPostJsonData(o));
    }


    public Observable<ListCollectTeacherBean> getListCollectTeacher(Object o){
        return new HttpData().getService().getListCollectTeacher(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<ListHelpsBean> getListHelps(Object o){
        return new HttpData().getService().getListHelps(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * helpId is forwarded as a separate argument, just as getOrderBean does with orderId.
     */
    public Observable<GetHelp> getHelp(Integer helpId){
        return new HttpData().getService().getHelp(Constants.getConstants().getToken(),helpId);
    }
    public Observable<InsertBackBean> getInsertBack(Object o){
        return new HttpData().getService().getInsertBack(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<ListIntegralOrderBean> getListIntegralOrder(Object o){
        return new HttpData().getService().getListIntegralOrder(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Token-only call; the join request in getTeacherJoin is the one that carries a body.
     */
    public Observable<GetTeacherInfoBean> getTeacherInfo(){
        return new HttpData().getService().getTeacherInfo(Constants.getConstants().getToken());
    }

    public Observable<TeacherJoinBean> getTeacherJoin(Object o){
        return new HttpData().getService().getTeacherJoin(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * History and hot queries both come back as SearchItemBean and take no input beyond the token.
     */
    public Observable<SearchItemBean> getListHisQuery(){return new HttpData().getService().getListHisQuery(Constants.getConstants().getToken());}

    public Observable<SearchItemBean> getListHotQuery(){return new HttpData().getService().getListHotQuery(Constants.getConstants().getToken());}

    /**
     * Clearing history sends nothing but the token and returns BackBooleanBean.
     */
    public Observable<BackBooleanBean> clearHisQuery(){return new HttpData().getService().clearHisQuery(Constants.getConstants().getToken());}

    /**
     * The returned bean is only handed to the caller; nothing here stores it in Constants.
     */
    public Observable<GetQiNiuTokenBean> getQiNiuToken(){return new HttpData().getService().getQiNiuToken(Constants.getConstants().getToken());}

    public Observable<UpdateUserInfoBean> getUpdateUserInfo(Object o){
        return new HttpData().getService().getUpdateUserInfo(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The current token goes out with the body. The result is only returned, and nothing here
     * writes it back to Constants, so later calls keep sending the old token until the caller
     * updates Constants.
     */
    public Observable<RefreshTokenBean> getRefreshToken(Object o){
        return new HttpData().getService().getRefreshToken(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<DeleteTielistByTieIdBean> getDeleteTielistByTieId(Object o){
        return new HttpData().getService().getDeleteTielistByTieId(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Creating a post and the update, delete and detail calls around it all send the token plus a
     * serialized body.
     */
    public Observable<InsertTieListBean> getInsertTieList(Object o){
        return new HttpData().getService().getInsertTieList(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<SelectTopicsBean> getSelectTopics(Object o){
        return new HttpData().getService().getSelectTopics(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<InsertTopicsBean> getInsertTopics(Object o){
        return new HttpData().getService().getInsertTopics(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The keyword search sends its terms inside the object, not as a separate string argument.
     */
    public Observable<SearchPostResultBean> searchTieByKeyWord(Object o){
        return new HttpData().getService().searchTieByKeyWord(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<BackBooleanBean> insertDeviceApply(Object o){
        return new HttpData().getService().insertDeviceApply(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The coupon list, insertOrder and thirdPay are three separate requests with no shared state
     * here; each reads the token again when called.
     */
    public Observable<CouponListBean> getListOrderCoupon(Object o){
        return new HttpData().getService().getListOrderCoupon(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<InsertOrderBean> insertOrder(Object o){
        return new HttpData().getService().insertOrder(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<ThirdPayBean> thirdPay(Object o){
        return new HttpData().getService().thirdPay(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * classId is a primitive int, so it can never be null here, unlike the Integer ids elsewhere.
     */
    public Observable<BackBooleanBean> exchangeClass(int classId){
        return new HttpData().getService().exchangeClass(Constants.getConstants().getToken(),classId);
    }

    public Observable<BackBooleanBean> endLearn(Object o){
        return new HttpData().getService().endLearn(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The report goes as a serialized body with the token.
     */
    public Observable<InsertTieReportBean> getInsertTieReport(Object o){
        return new HttpData().getService().getInsertTieReport(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * The message query, unread-comment query and click-state update each send the token and a
     * body and return their own bean.
     */
    public Observable<SelectUserMessageBean> getSelectUserMessage(Object o){
        return new HttpData().getService().getSelectUserMessage(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<SelectUnreadCommentContentBean> getSelectUnreadCommentContent(Object o){
        return new HttpData().getService().getSelectUnreadCommentContent(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<updateCommentClickStateBean> getupdateCommentClickState(Object o){
        return new HttpData().getService().getupdateCommentClickState(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Adding a comment, replying and removing one each go through getPostJsonData with the token.
     */
    public Observable<AddTieCommentBean> getAddTieComment(Object o){
        return new HttpData().getService().getAddTieComment(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<InsertCommentReplyBean> getInsertCommentReply(Object o){
        return new HttpData().getService().getInsertCommentReply(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<RemoveCommentByCommentIdBean> getRemoveCommentByCommentId(Object o){
        return new HttpData().getService().getRemoveCommentByCommentId(Constants.getConstants().getToken(),getPostJsonData(o));
    }
    public Observable<TieCommentByTieIDBean> getTieCommentByTieID(Object o){
        return new HttpData().getService().getTieCommentByTieID(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Token-only call with no body.
     */
    public Observable<GetInviteShareBean> getInviteShare(){
        return new HttpData().getService().getInviteShare(Constants.getConstants().getToken());
    }

    /**
     * Unlike getLogin, password reset and code login send the current token with the body,
     * whatever value Constants holds at that moment.
     */
    public Observable<ForgetPwdBean> getForgetPwd(Object o){
        return new HttpData().getService().getForgetPwd(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    public Observable<CodeLoginBean> getCodeLogin(Object o){
        return new HttpData().getService().getCodeLogin(Constants.getConstants().getToken(),getPostJsonData(o));
    }

    /**
     * Like getLogin and the registration calls, this sends no token, only the serialized body.
     */
    public Observable<ShanYanLoginBean> getShanYanLogin(Object o){
        return new HttpData().getService().getShanYanLogin(getPostJsonData(o));
    }

}
