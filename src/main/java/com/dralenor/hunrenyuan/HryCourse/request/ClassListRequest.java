/*
 * Requests a page of courses, filtered by the fields of one reusable post body. Setters fill that
 * body in groups: paging and query type, type ids, difficulty and sort, search condition, and
 * teacher id. getClassList sends the body's current state through dataManager inside a
 * RequestLoader with a retry provider, and adds the subscription to the inherited
 * CompositeSubscription. Results with a null errMsg go to the callback; others, and thrown errors,
 * become long toasts.
 */
package com.dralenor.hunrenyuan.HryCourse.request;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.Bean.HttpPostBean;
import com.dralenor.hunrenyuan.View.HryToast;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

/**
 * 课程列表
 */
public class ClassListRequest extends BaseModel {
    /**
     * One body per instance; a value stays until it is overwritten, so a filter set for one
     * request also applies to every later request on this instance.
     */
    private HttpPostBean.ListClassPostBean listPost = new HttpPostBean.ListClassPostBean();

    public ClassListRequest(Context context, CompositeSubscription subscription) {
        super(context, subscription);
    }

    /**
     * pageNum is never advanced here, so callers must set the next page before each getClassList
     * call.
     */
    public void setPageParams(int pageNum, int pageSize, int queryType) {
        listPost.setPageNum(pageNum);
        listPost.setPageSize(pageSize);
        listPost.setQueryType(queryType);
    }

    public void setTypeIds(int typeOneId, int typeTwoId) {
        listPost.setTypeOneId(typeOneId);
        listPost.setTypeTwoId(typeTwoId);
    }

    public void setDifficultySort(int difficulty, int sortType) {
        listPost.setDifficulty(difficulty);
        listPost.setSortType(sortType);
    }

    public void setCondition(String condition) {
        listPost.setCondition(condition);
    }

    /**
     * The only setter for the teacher id; once set, it stays in every later request on this
     * instance.
     */
    public void setTeacherId(int teacherId){
        listPost.setTeachId(teacherId);
    }

    public void getClassList(final ResultCallback callback) {
        // Sends the body as it is now; a retry sends the same object, so setters called before the
        // retry change what it sends.
        final Observable<ClassBean> observable = dataManager.getListClass(listPost);

        subscription.add(
                new RequestLoader<>(context, observable)
                        .withRetry(new RequestLoader.ObservableProvider<ClassBean>() {
                            // A new flag for each getClassList call.
                            boolean first = true;

                            // 首次返回已创建的请求，重试时重新创建
                            @Override
                            public Observable<ClassBean> provide() {
                                if (first) {
                                    first = false;
                                    return observable;
                                } else
                                    return dataManager.getListClass(listPost);
                            }
                        })
                        .subscribe(new Observer<ClassBean>() {
                            @Override
                            public void onNext(ClassBean classBean) {
                                handleResult(classBean);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors thrown by the request only produce a toast.
                                HryToast.makeText(context
                                        , e.getMessage()
                                        , Toast.LENGTH_LONG).show();
                            }

                            public void handleResult(ClassBean classBean) {
                                // A null errMsg is the success test; the callback receives the
                                // whole bean.
                                if (classBean.getErrMsg() == null) {
                                    callback.onResult(classBean);
                                } else {
                                    HryToast.makeText(context
                                            , classBean.getErrMsg()
                                            , Toast.LENGTH_LONG).show();
                                }
                            }
                        })
        );
    }
}
