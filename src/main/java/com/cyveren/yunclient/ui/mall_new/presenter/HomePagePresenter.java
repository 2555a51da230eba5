/*
 * Presenter for the home page. It fetches banners, platform ads, activity details, the user's
 * applications, points, permission and entry checks, the verification URL, the service phone
 * number and a version check, and it sends banner-view and page-view reports. Some methods go
 * through HomePageModel with addDisposable and BaseObserver. Others call Retrofit services from
 * ApiClient or ApiClient2 directly with enqueue, reading the user's EId, cid, did or user id from
 * AppContext instead of taking them as arguments. Many callbacks forward only non-null results to
 * HomePageView, and several ignore failures entirely.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.CountNewBean;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.mall_new.model.HomePageModel;
import com.cyveren.yunclient.ui.mall_new.view.HomePageView;
import com.cyveren.yunclient.util.StringUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePagePresenter extends BasePresenter<HomePageModel, HomePageView> {


    public HomePagePresenter(HomePageView baseView) {
        super(baseView);
    }

    /*
   人力获取用户是否有权限的接口
   */
    public void check_user_type(String aid) {
        // This call uses the ApiClient2 Renzi service rather than the model, adding the current
        // EId from AppContext to the given aid.
        ApiClient2.getApis_Renzi().check_user_type(aid, AppContext.getInstance().getEId()).enqueue(new Callback<CheckUesrType>() {
            @Override
            public void onResponse(Call<CheckUesrType> call, Response<CheckUesrType> response) {
                // A response without a body is ignored; only a failure reported through onFailure,
                // such as a network error, triggers the fallback below.
                if (response.body() != null) {
                    baseView.onUserTyper(response.body());
                }
            }

            @Override
            public void onFailure(Call<CheckUesrType> call, Throwable t) {
                // On failure the permission result is never delivered. The presenter loads the
                // service phone number instead, which reaches the view through comServiceTel.
                comServiceTel();
            }
        });
    }

    //获取个人积分
    public void getCountNew(){
        ApiClient2.getManager().getCountNew(AppContext.getInstance().getEId(),AppContext.getInstance().getUserId_2()).enqueue(new Callback<CountNewBean>() {
            @Override
            public void onResponse(Call<CountNewBean> call, Response<CountNewBean> response) {
                // Points are shown only when the body's code is the string "1". Any other code, a
                // missing body or a network failure leaves the view unchanged.
                if (response.body() != null && response.body().getCode().equals("1")) {
                    baseView.getPoint(response.body());
                }

            }

            @Override
            public void onFailure(Call<CountNewBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel();
    }

    /*
   获取厂商客服电话
    */
   public void comServiceTel() {
        ApiClient.getApis_Mine().comServiceTel(AppContext.getInstance().getCid()).enqueue(new Callback<ComServiceTel>() {
            @Override
            public void onResponse(Call<ComServiceTel> call, Response<ComServiceTel> response) {
                // Both the body and its data must be present before the view is told; failures are
                // ignored.
                if (response.body() != null && response.body().getData() != null) {
                    baseView.comServiceTel(response.body());
                }
            }

            @Override
            public void onFailure(Call<ComServiceTel> call, Throwable t) {

            }
        });
    }

    /*
    获取广告轮播图，分类ID
     */
    public void home_renzi(String img_id, String did, String cid) {
        // Unlike getDatanocid, the caller passes did and cid here, and the entity reaches the view
        // without a null check.
        addDisposable(getBaseModel().home_renzi(img_id, did, cid), new BaseObserver<HomeRz>(baseView, false) {
            @Override
            public void onSuccess(HomeRz rz, String msg) {
                baseView.getBannerSuccess(rz);
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                baseView.showError(code, msg);
            }

        });
    }



    /*
 获取广告轮播图，分类ID，did和cid取自当前用户
  */
    public void getDatanocid(String img_id) {
        // This is the same banner request as home_renzi, but sent straight through ApiClient with
        // the current user's did and cid and handled by MyCallback, whose failure supplies an int
        // code.
        ApiClient.getApis_Renzi().home_renzi(img_id, AppContext.getInstance().getDid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<HomeRz>() {
            @Override
            public void onSuccess(HomeRz rz, String msg) {

                if (rz!=null){
                    baseView.getBannerSuccess(rz);

                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors with a null or empty message are not shown. Otherwise the int code is
                // turned into a string for showError, so 500 becomes "500".
                if (!StringUtils.isNullOrEmpty(msg))
                baseView.showError(code + "", msg);
            }
        });
    }


    //获取平台广告
    public void getAlert() {
        addDisposable(getBaseModel().getAlert(), new BaseObserver<Adv.DataBean>(baseView, false) {
            @Override
            public void onSuccess(Adv.DataBean advDataBean, String msg) {
                // The alert is shown only when the returned list has at least one item; failures
                // are ignored.
                if (advDataBean != null && advDataBean.getList().size() != 0)
                    baseView.getAlert(advDataBean);

            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {

            }
        });
    }


    public void bannerView(int id, final int position, String typeId) {
        // The response and any error are both discarded, so this call only sends the banner-view
        // report and the view never hears back.
        addDisposable(getBaseModel().bannerView(id, position, typeId), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(Object entity, String msg) {

            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {

            }
        });
    }

    public void getActivityInfo(String actId, int showFlag, String showFlagNo, int typePage, int pageNum) {
        addDisposable(getBaseModel().getActivityInfo(actId, showFlag, showFlagNo, typePage, pageNum), new BaseObserver<AdvInfo.DataBean>(baseView, false) {
            @Override
            public void onSuccess(AdvInfo.DataBean entity, String msg) {
                if (entity != null) {
                    baseView.bannerClickSuccess(entity);
                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {
                // Unlike most methods here, failures go to a dedicated bannerClickError callback
                // with code and message.
                baseView.bannerClickError(code, msg);
            }
        });
    }

    public void mallViewLog(String showFlagNo, int sourceType, String typeId, String typePage, String actId) {
        // As in bannerView, results and errors are discarded.
        addDisposable(getBaseModel().mallViewLog(showFlagNo, sourceType, typeId, typePage, actId), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(Object entity, String msg) {

            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {

            }
        });

    }


    public void myApplication(String cid, String userId) {

        // The third argument is always the fixed string "1". A non-null list, even an empty one,
        // is forwarded, and failures are ignored.
        addDisposable(getBaseModel().myApplication(cid, userId, "1"),
                new BaseObserver<List<MyApplicationBean>>(baseView, false) {
            @Override
            public void onSuccess(List<MyApplicationBean> entity, String msg) {
                if (entity != null) {
                    baseView.myApplication(entity);
                }
            }

            @Override
            public void onFailure(Throwable t, String code, String msg) {

            }
        });
    }


    /*
   人力 入口判断
    */
    public void checkcaNew(String aid) {
        // This call sends only aid, without the EId that check_user_type adds. A body is forwarded
        // when present, and failures are ignored.
        ApiClient2.getApis_Renzi().checkcaNew(aid).enqueue(new Callback<InvokeSuccessDetail>() {
            @Override
            public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
                if (response.body() != null) {
                    baseView.checkcaNew(response.body());
                }
            }

            @Override
            public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {
            }
        });
    }



    /*
     实名制
      */
    public void getPersonVerifyUrl() {

        // The verification URL is requested for the current EId; a missing body or a failure
        // leaves the view untouched.
        ApiClient2.getApis_Renzi().getPersonVerifyUrl(AppContext.getInstance().getEId()).enqueue(new Callback<VerifyBean>() {
            @Override
            public void onResponse(Call<VerifyBean> call, Response<VerifyBean> response) {
                if (response.body() != null) {
                    baseView.getPersonVerifyUrl(response.body());
                }
            }

            @Override
            public void onFailure(Call<VerifyBean> call, Throwable t) {

            }
        });
    }

    public void checkVideoUpdate() {
        // Both arguments are fixed as "1". The LiveVersion is forwarded without a null check, and
        // any failure calls checkVideoUpdateError with no details.
        ApiClient.getApis_Mine().checkVideoUpdate("1", "1").enqueue(new MyCallback<LiveVersion>() {
            @Override
            public void onSuccess(LiveVersion liveVersion, String msg) {
                baseView.checkVideoUpdateSuccess(liveVersion);
            }

            @Override
            public void onFailure(int code, String msg) {
                baseView.checkVideoUpdateError();
            }
        });
    }

}
