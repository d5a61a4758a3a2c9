/*
 * Sells membership plans. loadData() fetches the payment modes and the plan list, and each
 * response preselects its first entry, filling payMethod, commodityId and price; the two lists let
 * the user change those choices. The pay button sends them through appSubmitPay(). On the reply, a
 * zero price posts pay_success_vip, and any other price uses the returned parameters to start an
 * Alipay or WeChat payment. A finished Alipay payment, or a code_success event from
 * DuiCodeVipActivity, becomes a pay_success event after 500 ms, and this screen closes. The
 * remaining entries open the code, renewal, renewal-management and privacy screens.
 */
package com.daldalin.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldalin.AppHolder;
import com.daldalin.R;
import com.daldalin.base.activity.BaseActivity;
import com.daldalin.bean.AppSubmitPayBean;
import com.daldalin.bean.PayResult;
import com.daldalin.bean.SelectMemberListBean;
import com.daldalin.bean.SelectPayModeList;
import com.daldalin.bean.WeChatResultBean;
import com.daldalin.bean.base.InfoResult;
import com.daldalin.bean.base.MsgBean;
import com.daldalin.fuc.decorator.GridSpanMarginDecoration;
import com.daldalin.fuc.recycleview.adapter.RecyclerviewBasicAdapter;
import com.daldalin.http.request.OkEntityListRequest;
import com.daldalin.http.request.OkEntityRequest;
import com.daldalin.ui.user.adapter.SelectMemberListAdapter;
import com.daldalin.ui.user.adapter.SelectPayModeListAdapter;
import com.daldalin.utils.Constants;
import com.daldalin.utils.RxAliPay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OPenVipActivity extends BaseActivity {

    LinearLayout linearTop;
    LinearLayout linearBack;
    LinearLayout linearVipYes;
    TextView tvPrice;
    RecyclerView recyclerViewPay;
    LinearLayout linearOne;
    LinearLayout linearTwo;
    LinearLayout linearThree;
    LinearLayout linearFour;
    LinearLayout linearPayMoney;
    TextView tvMoney;
    RecyclerView recyclerViewMoney;
    SelectMemberListAdapter selectMemberListAdapter;
    SelectPayModeListAdapter selectPayModeListAdapter;

    /**
     * Backing lists for the two adapters; onHttpSuccess replaces these fields with the lists from
     * each response and hands the new list to its adapter.
     */
    List<SelectPayModeList> selectPayModeLists = new ArrayList<>();
    List<SelectMemberListBean> list = new ArrayList<>();

    /**
     * The current order choice: payMethod is the value of the selected pay mode, commodityId is
     * the selected plan's member id, and price is that plan's price. They start as empty, 0 and
     * 0.0 until a list response or a tap fills them.
     */
    String payMethod = "";
    int commodityId = 0;
    /**
     * req holds the last WeChat payment request; msgApi is created and registered in init() and
     * used by wechatPay().
     */
    PayReq req;
    IWXAPI msgApi;
    double price;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initView() {
        linearTop = findViewById(R.id.linear_top);
        linearBack = findViewById(R.id.linear_back);
        linearVipYes = findViewById(R.id.linear_vip_yes);
        tvPrice = findViewById(R.id.tv_price);
        recyclerViewPay = findViewById(R.id.recyclerView_pay);
        linearOne = findViewById(R.id.linear_one);
        linearTwo = findViewById(R.id.linear_two);
        linearThree = findViewById(R.id.linear_three);
        linearFour = findViewById(R.id.linear_four);
        linearPayMoney = findViewById(R.id.linear_pay_money);
        tvMoney = findViewById(R.id.tv_money);
        recyclerViewMoney = findViewById(R.id.recyclerView_money);
    }

    /**
     * The adapter listeners below use the adapters built in init(), so init() must have run before
     * this method or these calls throw a NullPointerException.
     */
    @Override
    public void initListener() {
        linearPayMoney.setOnClickListener(this);
        linearBack.setOnClickListener(this);
        linearOne.setOnClickListener(this);
        linearTwo.setOnClickListener(this);
        linearThree.setOnClickListener(this);
        linearFour.setOnClickListener(this);

        selectMemberListAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object data, int position) {
                // Only taps on the item's linear_type child change the plan; the tapped row's
                // price and member id become the order choice.
                if (view.getId() == R.id.linear_type) {
                    price = selectMemberListAdapter.getDataSource().get(position).getPrice();
                    commodityId = selectMemberListAdapter.getDataSource().get(position).getMemberId();

                    // Marks the tapped row selected and clears every other row, so exactly one
                    // plan is highlighted; notifyDataSetChanged then redraws the whole grid.
                    for (int i = 0; i < selectMemberListAdapter.getDataSource().size(); i++) {
                        selectMemberListAdapter.getDataSource().get(i).setSelect(position == i);
                    }
                    selectMemberListAdapter.notifyDataSetChanged();
                    // %s on a double prints Java's default form, so a price of 30 shows as "30.0"
                    // and the button reads "30.0元 确认开通".
                    tvPrice.setText(String.format("%s", price));
                    tvMoney.setText(String.format("%s%s", price, "元 确认开通"));

                }
            }
        });


        selectPayModeListAdapter.setOnItemChildClickListener(new RecyclerviewBasicAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, Object data, int position) {
                if (view.getId() == R.id.linear_pay) {
                    // Uses the same single-selection pattern for pay modes; the mode's value
                    // string is what appSubmitPay sends as paymentMode and what onHttpSuccess
                    // compares with "alipay".
                    payMethod = selectPayModeListAdapter.getDataSource().get(position).getValue();

                    for (int i = 0; i < selectPayModeListAdapter.getDataSource().size(); i++) {
                        selectPayModeListAdapter.getDataSource().get(i).setSelect(position == i);
                    }
                    selectPayModeListAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    @Override
    public void init() {
        selectMemberListAdapter = new SelectMemberListAdapter(OPenVipActivity.this, list, R.layout.item_money);
        // Plans are laid out two per row, with 15 dp margins converted to pixels by dpToPx.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(OPenVipActivity.this, 2);
        recyclerViewMoney.setLayoutManager(gridLayoutManager);
        recyclerViewMoney.addItemDecoration(new GridSpanMarginDecoration(
                dpToPx(15f), dpToPx(15f),
                gridLayoutManager,
                null));
        recyclerViewMoney.setAdapter(selectMemberListAdapter);

        selectPayModeListAdapter = new SelectPayModeListAdapter(OPenVipActivity.this, selectPayModeLists, R.layout.item_pay);
        LinearLayoutManager manager2 = new LinearLayoutManager(OPenVipActivity.this);
        recyclerViewPay.setLayoutManager(manager2);
        recyclerViewPay.setAdapter(selectPayModeListAdapter);


        // Builds the WeChat API object with the app id string and registers it under the same id
        // before any PayReq is sent.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void loadData() {
        // Requests both lists together; each response is handled on its own in onHttpSuccess and
        // fills its own part of the order choice.
        selectPayModeList();
        selectProgramaList();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.linear_back) {
            AppHolder.getInstance().finishActivity(OPenVipActivity.this);

        } else if (v.getId() == R.id.linear_pay_money) {

            // The order is submitted only when a pay mode is chosen and the plan id is non-zero;
            // otherwise the click does nothing and shows no message.
            if (!isEmpty(payMethod)) {
                if (commodityId != 0) {
                    appSubmitPay();
                }
            }


        } else if (v.getId() == R.id.linear_one) {
            switchTo(OPenVipActivity.this, DuiCodeVipActivity.class, false);
            //兑换码兑换

        } else if (v.getId() == R.id.linear_two) {
            //续费
            switchTo(OPenVipActivity.this, XuFeiListActivity.class, false);
        } else if (v.getId() == R.id.linear_three) {
            //续费管理
            switchTo(OPenVipActivity.this, UserVipActivity.class, false);
        } else if (v.getId() == R.id.linear_four) {
            switchTo(OPenVipActivity.this, UserYinSiActivity.class, false);
            //隐私详情
        }
    }

    /**
     * aLiPay posts pay_finish after a successful Alipay call, and DuiCodeVipActivity posts
     * code_success. Both lead to the same result: after 500 ms a pay_success event is posted and
     * this screen finishes.
     */
    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == R.id.pay_finish) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //发送支付成功
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(R.id.pay_success);
                    getEventBus().post(msgBean);
                    AppHolder.getInstance().finishActivity(OPenVipActivity.this);

                }
            }, 500);

        } else if (msgBean.getFlag() == R.id.code_success) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //发送支付成功
                    MsgBean msgBean = new MsgBean();
                    msgBean.setFlag(R.id.pay_success);
                    getEventBus().post(msgBean);
                    AppHolder.getInstance().finishActivity(OPenVipActivity.this);

                }
            }, 500);

        }

    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    protected void onHttpSuccess(int taskId, InfoResult result) {
        // For the plan list, the entity is cast to a list and becomes the new data source. With at
        // least one plan, the first is preselected and its price and id fill the order and both
        // price labels. An empty or null list leaves the adapter contents and the previous price
        // and id unchanged.
        if (taskId == R.id.selectMemberList) {
            list = (List<SelectMemberListBean>) result.getEntity();
            if (list != null && !list.isEmpty()) {
                list.get(0).setSelect(true);
                selectMemberListAdapter.setDataSource(list);
                price = list.get(0).getPrice();
                commodityId = list.get(0).getMemberId();
                tvPrice.setText(String.format("%s", price));
                tvMoney.setText(String.format("%s%s", price, "元 确认开通"));

            }

        } else if (taskId == R.id.appSubmitPay) {
            // A price of exactly 0 skips both payment SDKs and only posts pay_success_vip; the
            // response entity is not read in that case.
            if (price == 0) {
                //等于0
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(R.id.pay_success_vip);
                getEventBus().post(msgBean);

            } else {
                AppSubmitPayBean bean = (AppSubmitPayBean) result.getEntity();
                if (bean != null) {
                    // Any payMethod other than "alipay" goes to WeChat, using the WeChat part of
                    // the same response bean; a null bean starts neither payment.
                    if (payMethod.equals("alipay")) {
                        aLiPay(bean.getAlipayResult());
                    } else {
                        //微信支付
                        wechatPay(bean.getWeChatResult());
                    }
                }

            }


        } else if (taskId == R.id.selectPayModeList) {
            // For pay modes, the first mode is preselected and its value becomes payMethod, so the
            // pay button works without a tap on the list.
            selectPayModeLists = (List<SelectPayModeList>) result.getEntity();
            if (selectPayModeLists != null && !selectPayModeLists.isEmpty()) {
                payMethod = selectPayModeLists.get(0).getValue();
                selectPayModeLists.get(0).setSelect(true);
                selectPayModeListAdapter.setDataSource(selectPayModeLists);

            }
        }
    }

    @Override
    protected void onHttpFail(int taskId, InfoResult result) {

    }

    /**
     * Converts dp to pixels, rounded to the nearest integer. At density 2.0, 15 dp gives 15 × 2 +
     * 0.5 = 30.5, truncated to 30; at density 2.75, 41.25 + 0.5 = 41.75 gives 41.
     */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Copies the payment fields from the response, including the sign, into a PayReq and hands it
     * to WeChat through msgApi; no result callback for it is handled in this class.
     */
    private void wechatPay(WeChatResultBean result) {
        req = new PayReq();
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        req.packageValue = result.getPackAge();

        req.nonceStr = result.getNonceStr();
        req.timeStamp = result.getTimeStamp();
        req.sign = result.getSign();
        msgApi.sendReq(req);

    }


    /**
     * Runs the Alipay call through RxAliPay with the order string from the server. onNext shows a
     * success toast and posts pay_finish, which handlerMeg picks up; onError shows the exception
     * message.
     */
    private void aLiPay(String alipayParams) {

        new RxAliPay()
                .with(OPenVipActivity.this, alipayParams)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        showToast("支付成功");
                        MsgBean msgBean = new MsgBean();
                        msgBean.setFlag(R.id.pay_finish);
                        getEventBus().post(msgBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits the current order: payMethod, commodityId, commodityType 1 and, when a user is
     * logged in, the userId. The reply reaches onHttpSuccess under R.id.appSubmitPay and is parsed
     * as an AppSubmitPayBean.
     */
    private void appSubmitPay() {

        OkEntityRequest<AppSubmitPayBean> okEntityRequest = new OkEntityRequest<AppSubmitPayBean>(R.id.appSubmitPay, Constants.appSubmitPay,
                AppSubmitPayBean.class);
        if (AppHolder.getInstance().getUserInfo() != null) {
            okEntityRequest.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());

        }
        okEntityRequest.addParams("paymentMode", payMethod);
        okEntityRequest.addParams("commodityId", commodityId);
        okEntityRequest.addParams("commodityType", 1);
        requestOkhttp(okEntityRequest);
    }


    /**
     * Requests the pay modes for commodity type 1, the same type appSubmitPay sends; the list
     * reply arrives under R.id.selectPayModeList.
     */
    private void selectPayModeList() {
        OkEntityListRequest<SelectPayModeList> okEntityRequest = new OkEntityListRequest<SelectPayModeList>(R.id.selectPayModeList, Constants.selectPayModeList,
                SelectPayModeList.class);
        okEntityRequest.addParams("commodityType", 1);
        requestOkhttp(okEntityRequest);
    }

    /**
     * Requests the membership plans, adding userId only for a logged-in user; the list reply
     * arrives under R.id.selectMemberList.
     */
    private void selectProgramaList() {
        OkEntityListRequest<SelectMemberListBean> okEntityRequest = new OkEntityListRequest<SelectMemberListBean>(R.id.selectMemberList, Constants.selectMemberList,
                SelectMemberListBean.class);
        if (AppHolder.getInstance().getUserInfo() != null) {
            okEntityRequest.addParams("userId", AppHolder.getInstance().getUserInfo().getUserId());

        }
        requestOkhttp(okEntityRequest);
    }


}
